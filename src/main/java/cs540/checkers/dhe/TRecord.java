package cs540.checkers.dhe;

import cs540.checkers.Move;

/**
 * tree_depth is the remaining depth searched; ply is the game ply plus node depth, used when
 * pruning; bound is 1 when val is a lower bound (cutoff), -1 when an upper bound (fail low), else 0.
 */
class TRecord {
	
	public int ply;
	public int val;
	public int tree_depth;
	public Move m;
	public int bound;
	
	public TRecord(int tree_depth, Move m, int val, int ply, int bound) {
		this.tree_depth = tree_depth;
		this.m = m;
		this.val = val;
		this.ply = ply;
		this.bound = bound;
	}
	
}
