package cs540.checkers.dhe;

import cs540.checkers.Move;

import java.util.Comparator;
import java.util.Map;

/**
 * Sort comparator for checkers moves based on history table scores
 *
 */

class HistSort implements Comparator<Move> {
	
	protected Map<Move, Integer> H;
	
	public HistSort(Map<Move, Integer> H) {
		this.H = H;
	}

	@Override
	public int compare(Move m1, Move m2) {
		Integer h1 = H.get(m1);
		Integer h2 = H.get(m2);
		int d = (h1 == null ? 0 : h1) - (h2 == null ? 0 : h2);
		return -d;
	}
	
}
