/*
 * Keeps a board array together with a per-value piece count (PP) and a Zobrist hash. walk, jump
 * and crownKings update the board, the counts and the hash incrementally. Before each change they
 * push the square and its old value onto rv, so revert can pop back to a saved stack size and
 * restore all three together.
 */
package cs540.checkers.dhe;

import cs540.checkers.BoardState;

/**
 * Checkers board state
 *
 */
public class DheBoardState extends BoardState {
	
	/**
	 * Indexed by square value: 0 and 1 are men, 4 and 5 are kings, and 2 is empty.
	 */
	public int[] PP = new int[6]; // number of pieces histogram
	
	public long hash;

	public DheBoardState(int[] D, int side) {
		super(D, side);
		countPP();
		hash = calcHash();
	}
	
	public DheBoardState(DheBoardState bs) {
		super(bs);
		PP = bs.PP.clone();
		hash = bs.hash;
	}
	
	public DheBoardState(BoardState bs) {
		this(bs.D, bs.side);
	}
	
	public void countPP() {
		PP = new int[6];
		for (int i = 0; i < 64; i++) ++PP[D[i]];
	}
	
	protected long calcHash() {
		long s = 0;
		// The step is 2, but 1 from a square where i%16 is 7 (7 to 8) and 3 from one where it is
		// 14 (14 to 17), so only squares with odd row plus column are hashed.
		for (int i = 1; i < 64; i+=(2+(i%16==7 ? -1 : 0)+(i%16==14 ? +1 : 0))) {
			s ^= Zobrist.HH[i][D[i]];
		}
		return s;
	}
	
	protected void walk(int a, int b) {
		rv.push(a);
		rv.push(D[a]);
		rv.push(b);
		rv.push(D[b]);
		// Assumes b is empty: the piece key leaves a and the empty key enters it, and the reverse
		// happens on b.
		hash ^= Zobrist.HH[a][D[a]] ^ Zobrist.HH[a][2];
		hash ^= Zobrist.HH[b][D[a]] ^ Zobrist.HH[b][2];
		D[b] = D[a];
		D[a] = 2;
	}
	
	protected void jump(int a, int b) {
		// The captured square is the midpoint, e.g. a jump from 10 to 28 captures on 19.
		int c = (a+b)/2;
		rv.push(a);
		rv.push(D[a]);
		rv.push(b);
		rv.push(D[b]);
		rv.push(c);
		rv.push(D[c]);
		hash ^= Zobrist.HH[a][D[a]] ^ Zobrist.HH[a][2];
		hash ^= Zobrist.HH[b][D[a]] ^ Zobrist.HH[b][2];
		hash ^= Zobrist.HH[c][D[c]] ^ Zobrist.HH[c][2];
		PP[D[c]]--;
		D[b] = D[a];
		D[a] = 2;
		D[c] = 2;				
	}
		
	protected void crownKings() {
		for (int j = 1; j < 8; j+=2) {
			if (D[j] == 0) {
				rv.push(j);
				rv.push(D[j]);
				D[j] = 4;
				hash ^= Zobrist.HH[j][0];
				hash ^= Zobrist.HH[j][4];
				PP[0]--;
				PP[4]++;
			}
		}
		for (int j = 56; j < 64; j+=2) {
			if (D[j] == 1) {
				rv.push(j);
				rv.push(D[j]);
				D[j] = 5;
				hash ^= Zobrist.HH[j][1];
				hash ^= Zobrist.HH[j][5];
				PP[1]--;
				PP[5]++;
			}
		}
	}
	
	protected void revert(int rvTar) {
	    while (rv.size() > rvTar) {
	    	// Pairs pop value first and then square, the reverse of the push order; marker squares
	    	// carry flags, not board values.
	    	int y = rv.pop();
	    	int x = rv.pop();
	    	if (x == SQ_FORCED_JUMP) {
	    		forcedJump = y == 1;
	    		forcedJumpKnown = true;
	    	} else if (x == BoardState.SQ_MOVE_RVTAR) { 
	    		;
	    	} else {
				PP[D[x]]--;
				PP[y]++;
				hash ^= Zobrist.HH[x][D[x]];
				hash ^= Zobrist.HH[x][y];
				D[x] = y;
	    	}
	    }
	}

}
