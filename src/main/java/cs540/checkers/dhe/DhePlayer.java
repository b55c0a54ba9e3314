package cs540.checkers.dhe;

import cs540.checkers.CheckersPlayer;
import cs540.checkers.Move;
import cs540.checkers.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Checkers player using iterative deepening alpha-beta search with
 * transposition tables, history move ordering and search extension
 * on forced jumps.
 * 
 * The evaluator is chosen by the number of pieces left on the board.
 */
public class DhePlayer extends CheckersPlayer {
	
	/**
	 * Equals Integer.MAX_VALUE, so -INFTY and the negated window in alphaBeta never overflow.
	 */
	public static final int INFTY = 0x7FFFFFFF;

	protected static int transpose_tree_depth = 8;
	
    /**
     * 20 or more pieces use DheEvalA, 12 to 19 use DheEvalC, fewer use DheEvalE.
     */
    public static int A_CUTOFF = 20;
    public static int C_CUTOFF = 12;
	
	protected int max_depth = 0;
	protected int shifted_depth = 0;
	protected int record_shifted_depth = 0;
	protected int ply = 0;	
    protected int prev_piece_count = 0;

	protected Random rand;
    private int sign;

	protected List<Map<Long,TRecord>> TRPS;
	protected List<Map<Move,Integer>> HIST;
	
	protected List<HistSort> H_sort;
	
	protected DheEval ev;

	public DhePlayer(String name, int side) {
		super(name, side);
		// calculateMove adds 2 before searching, so the first search runs at ply 0.
		ply = -2;
		TRPS = new ArrayList<Map<Long,TRecord>>();
		TRPS.add(new HashMap<Long,TRecord>(1<<11, 0.6f));
		TRPS.add(new HashMap<Long,TRecord>(1<<11, 0.6f));
		HIST = new ArrayList<Map<Move,Integer>>();
		HIST.add(new HashMap<Move,Integer>(1<<9, 0.6f));
		HIST.add(new HashMap<Move,Integer>(1<<9, 0.6f));
		H_sort = new ArrayList<HistSort>();
		H_sort.add(new HistSort(HIST.get(0)));
		H_sort.add(new HistSort(HIST.get(1)));
		rand = new Random();
	}

	/**
	 * Determines the next move.
	 */
	public void calculateMove(int[] bs_array) {
		
		ply += 2;
		
		DheBoardState bs = new DheBoardState(bs_array, side);
		int piece_count = bs.PP[0] + bs.PP[4] + 
				bs.PP[1] + bs.PP[5];

		// choose evaluator by game phase
		if (piece_count >= A_CUTOFF)
			ev = new DheEvalA();
		else if (piece_count >= C_CUTOFF)
			ev = new DheEvalC();
		else 
			ev = new DheEvalE();
		
		// Crossing an evaluator cutoff clears the tables, since their scores came from a different
		// evaluator.
		if (piece_count < A_CUTOFF && prev_piece_count >= A_CUTOFF)
			for (Map<Long, TRecord> _T : TRPS) _T.clear();
		if (piece_count < C_CUTOFF && prev_piece_count >= C_CUTOFF)
			for (Map<Long, TRecord> _T : TRPS) _T.clear();
		prev_piece_count = piece_count;
		
		// prune the TT
		for (Map<Long, TRecord> _T : TRPS) {
			Iterator<TRecord> t_i = _T.values().iterator();
			while (t_i.hasNext()) {
				TRecord z = t_i.next();
				// A record stored at ply 10 with depth 8 is dropped once ply reaches 16; survivors
				// are demoted to depth 7, so they cut off only searches with 7 or fewer plies left
				// but still supply a move.
				if (z.ply + z.tree_depth < ply + 4) { t_i.remove(); }
				else z.tree_depth = transpose_tree_depth - 1;
			}
		}
		
		if (Utils.verbose) System.out.println("T0.size=" + TRPS.get(0).keySet().size() + "  " + "T1.size=" + TRPS.get(1).keySet().size());
		
		// prune the H
		for (Map<Move,Integer> _H : HIST) {
			Iterator<Move> h_i = _H.keySet().iterator();
			while (h_i.hasNext()) {
				Move _m = h_i.next();
				// Ages scores by dividing by 8: 40 becomes 5 and stays, 23 becomes 2 and is
				// dropped. Replacing an existing key's value is not a structural change, so the
				// iterator stays valid.
				int z = _H.get(_m) >> 3;
				if (z > 2) {
					_H.put(_m, z);
				}
				else h_i.remove();
			}
		}
		
		if (Utils.verbose)	System.out.println("H0.size=" + HIST.get(0).keySet().size() + "  " + "H1.size=" + HIST.get(1).keySet().size());

		// iterative deepening
		for (max_depth = 1; max_depth <= depthLimit; max_depth++) {
			shifted_depth = max_depth;
			record_shifted_depth = 0;
			
			sign = (side == 0 ? 1 : -1);
			
			alphaBeta(bs, -INFTY, INFTY, 0);
		}
	}
	
	public int alphaBeta(DheBoardState bs, int a, int b, int depth) {
		
		TRecord z = null;
		Move v_m = null;
		Move T_m = null;
		List<Move> mm = null;
		int a0 = a; // the window's lower end, to tell a fail-low score from an exact one
		// depth % 2 selects the side to move at this node.
		Map<Long, TRecord> T = TRPS.get(depth % 2); // indexed by side to move
		Map<Move, Integer> H = HIST.get(depth % 2); 

		mm = bs.getAllPossibleMoves();
		// no moves left: lost, later losses score higher
		if (mm.size() == 0) return -1073741823 + (ply + depth) * 10000;
		
		// extend the search depth on forced jumps
		boolean shift = bs.isForcedJump();
		
		// Total extension stays at most 6 plies and only applies with more than 6 plies left.
		shift &= (shifted_depth - max_depth < 6);
		shift &= (shifted_depth - depth > 6);
		
		// Every later return must undo this increment.
		if (shift) shifted_depth++;
		
		if (record_shifted_depth < shifted_depth) record_shifted_depth = shifted_depth;

		// memorization
		if (depth > 0) z = T.get(bs.hash);
		if (z != null) {
			// A stored bound is returned only where it settles this window.
			if (z.tree_depth >= shifted_depth - depth
					&& (z.bound == 0 || z.bound > 0 && z.val >= b || z.bound < 0 && z.val <= a)) {
				if (shift) shifted_depth--;
				return z.val;
			}
			// The stored move is tried first, except when a forced jump leaves only one move.
			if (!bs.isForcedJump() || mm.size() > 1) {
				T_m = z.m;
			}
		}
		
		Collections.sort(mm, H_sort.get(depth % 2));
		
		int t;
		for (int i = (T_m == null ? 0 : -1); i <= 0 || i < mm.size(); i++) {
            Move m;
            if (i == -1) m = T_m; // best guess according to transposition table
            else {
                m = mm.get(i);
                if (m == T_m) continue;
            }
			sign *= -1;
			bs.execute(m);
	        if (depth == (shifted_depth - 1))
	        	t = -sign*ev.eval(bs);
	        else {
				t = -alphaBeta(bs, -b, -a, depth+1);        	
			}
			bs.revert();
			sign *= -1;
			if (t > a) {
				a = t;
				v_m = m;
			}
			if (a >= b) break;
		}
		
		// memorize the transposition table
		if (shifted_depth - depth >= transpose_tree_depth)
			T.put(bs.hash, new TRecord(shifted_depth - depth, v_m, a, ply + depth,
					a >= b ? 1 : (a <= a0 ? -1 : 0)));
		
		// update the history table
		Integer zi = H.get(v_m);
		// Deeper nodes add larger bonuses: depth 3 adds 8.
		H.put(v_m, (zi == null ? 0 : zi) + (1 << depth));
		
		if (shift) shifted_depth--;
		
        if (depth == 0) {
            setMove(v_m);
            if (Utils.verbose) System.out.println("depth " + max_depth + "(" + record_shifted_depth + "): " + getMove() + " " + a);
			// Scores beyond 2^29-1 fall in the no-move range; both tables are then cleared.
			if (Math.abs(a) > 536870911)
				for (Map<Long, TRecord> _T : TRPS) _T.clear();
        }
		return a;
	}
	

}
