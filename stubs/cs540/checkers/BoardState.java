// Stand-in for the course's checkers framework: only the members the player uses.
package cs540.checkers;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * A checkers board under American rules. D holds 64 squares, index row*8+col; dark squares have
 * row+col odd. 0 = side 0 man, 1 = side 1 man, 2 = empty, 4 = side 0 king, 5 = side 1 king; light
 * squares hold 3. Side 0 men move towards row 0, side 1 men towards row 7.
 */
public class BoardState {

	/** Markers on the revert stack, in place of a square. */
	protected static final int SQ_FORCED_JUMP = -1, SQ_MOVE_RVTAR = -2;
	private static final int[][] DIRS = {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}};

	public int[] D;
	public int side;
	/** (square, old value) pairs and markers, to undo executed moves. */
	protected Stack<Integer> rv = new Stack<Integer>();
	protected boolean forcedJump, forcedJumpKnown;

	public BoardState(int[] D, int side) {
		this.D = D.clone();
		this.side = side;
	}

	public BoardState(BoardState bs) {
		this(bs.D, bs.side);
	}

	/**
	 * Every legal move of the side to move: only captures when one exists, each chain of jumps
	 * followed to its end.
	 */
	public List<Move> getAllPossibleMoves() {
		List<Move> moves = new ArrayList<Move>();
		int[] B = D.clone(); // jumps restores each square it marks
		for (int a = 0; a < 64; a++) {
			if (D[a] % 4 != side) continue;
			B[a] = 2;
			jumps(B, D[a], a, new ArrayList<Integer>(List.of(a)), moves);
			B[a] = D[a];
		}
		forcedJump = !moves.isEmpty();
		forcedJumpKnown = true;
		for (int a = 0; a < 64 && !forcedJump; a++) {
			if (D[a] % 4 != side) continue;
			for (int[] d : DIRS) {
				int b = to(a, d, 1);
				if (steps(D[a], d) && b >= 0 && D[b] == 2) moves.add(new Move(List.of(a, b)));
			}
		}
		return moves;
	}

	/** Adds the jump chains of piece v from a, with the squares visited so far in path. */
	private void jumps(int[] B, int v, int a, List<Integer> path, List<Move> moves) {
		boolean more = false;
		boolean crowned = v < 4 && a / 8 == 7 * v; // a man that reaches its crowning row stops there
		for (int[] d : DIRS) {
			int c = to(a, d, 1), b = to(a, d, 2);
			if (crowned || !steps(v, d) || b < 0 || B[c] % 4 != 1 - v % 4 || B[b] != 2) continue;
			int captured = B[c];
			B[c] = 3; // jumped once, it can be jumped no more and stays until the move ends
			path.add(b);
			jumps(B, v, b, path, moves);
			path.remove(path.size() - 1);
			B[c] = captured;
			more = true;
		}
		if (!more && path.size() > 1) moves.add(new Move(path));
	}

	private static boolean steps(int v, int[] d) {
		return v > 3 || d[0] == (v == 0 ? -1 : 1);
	}

	private static int to(int a, int[] d, int k) {
		int r = a / 8 + k * d[0], c = a % 8 + k * d[1];
		return r < 0 || r > 7 || c < 0 || c > 7 ? -1 : r * 8 + c;
	}

	public boolean isForcedJump() {
		if (!forcedJumpKnown) getAllPossibleMoves();
		return forcedJump;
	}

	public void execute(Move m) {
		int rvTar = rv.size();
		rv.push(SQ_FORCED_JUMP);
		rv.push(isForcedJump() ? 1 : 0);
		for (int i = 1; i < m.size(); i++) {
			int a = m.get(i - 1), b = m.get(i);
			if (Math.abs(b - a) > 9) jump(a, b);
			else walk(a, b);
		}
		crownKings();
		rv.push(SQ_MOVE_RVTAR);
		rv.push(rvTar);
		side = 1 - side;
		forcedJumpKnown = false;
	}

	/** Undoes the last executed move. */
	public void revert() {
		revert(rv.peek());
		side = 1 - side;
	}

	private void set(int x, int v) {
		rv.push(x);
		rv.push(D[x]);
		D[x] = v;
	}

	protected void walk(int a, int b) {
		int v = D[a];
		set(a, 2);
		set(b, v);
	}

	protected void jump(int a, int b) {
		int v = D[a];
		set(a, 2);
		set(b, v);
		set((a + b) / 2, 2);
	}

	protected void crownKings() {
		for (int j = 0; j < 8; j++) {
			if (D[j] == 0) set(j, 4);
			if (D[56 + j] == 1) set(56 + j, 5);
		}
	}

	protected void revert(int rvTar) {
		while (rv.size() > rvTar) {
			int y = rv.pop(), x = rv.pop();
			if (x == SQ_FORCED_JUMP) {
				forcedJump = y == 1;
				forcedJumpKnown = true;
			} else if (x != SQ_MOVE_RVTAR) D[x] = y;
		}
	}

}
