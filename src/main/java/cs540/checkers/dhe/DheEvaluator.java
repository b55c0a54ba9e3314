package cs540.checkers.dhe;

/**
 * BoardState evaluator interface
 *
 */

public interface DheEvaluator {
	
	/**
	 * Returns a score from side 0's point of view; the search negates it for side 1.
	 */
	public int eval(DheBoardState bs);

}
