package cs540.checkers.dhe;

import cs540.checkers.Move;

/**
 * tree_depth is the remaining depth searched; ply is the game ply plus node depth, used when
 * pruning.
 */
class TRecord {
	
	public int ply;
	public int val;
	public int tree_depth;
	public Move m;
	
	public TRecord(int tree_depth, Move m, int val, int ply) {
		this.tree_depth = tree_depth;
		this.m = m;
		this.val = val;
		this.ply = ply;
	}
	
}
