// Stand-in for the course's checkers framework: only the members the player uses.
package cs540.checkers;

/**
 * A player: the game hands it the board in calculateMove and takes the move it set with getMove.
 */
public abstract class CheckersPlayer {

	protected String name;
	protected int side;
	/** Set by the game before the player's first move. */
	public int depthLimit;
	private Move move;

	public CheckersPlayer(String name, int side) {
		this.name = name;
		this.side = side;
	}

	public void setMove(Move m) {
		move = m;
	}

	public Move getMove() {
		return move;
	}

	/** Sets the move for the board bs, 64 squares as in BoardState.D, with this player to move. */
	public abstract void calculateMove(int[] bs);

}
