package cs540.checkers.dhe;

public class DheEvalE extends DheEval {

	// S = U * V
	
	public static int[][] endcc_tbl = {
		{0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 64, 100, 300, 500, 700, 900, 1000},
		{0, 0, 0, 32, 60, 160, 350, 600, 800},
		{0, 0, 0, 0, 16, 30, 120, 200, 500},
		{0, 0, 0, 0, 0, 8, 20, 80, 100},
		{0, 0, 0, 0, 0, 0, 4, 10, 30},
		{0, 0, 0, 0, 0, 0, 0, 2, 5},
		{0, 0, 0, 0, 0, 0, 0, 0, 1},
		{0, 0, 0, 0, 0, 0, 0, 0, 0},};
	
	public static final int U[] = {200, 200, 8, 4, 12, 0, 0, 70, 0};
	
	@Override
	public int eval(DheBoardState bs) {
		int S = 0;
		int[] V = calcAttrs(bs);
		for (int i = 0; i < V.length; ++i) {
			S += U[i]*V[i];
		}
		
		// Kings count double, so 2 men and 1 king weigh 4.
		int piecewcc[] = {bs.PP[0] + 2*bs.PP[4],
				bs.PP[1] + 2*bs.PP[5]};
		
		// red zone
		int[] threat = calcThreat(bs);
		S += 3*threat[1]-3*threat[0];
		
		// offensive
		if (piecewcc[1] - piecewcc[0] >= 1) S += 3*threat[1]-3*threat[0];
		if (piecewcc[1] - piecewcc[0] >= 3) S += 6*threat[1]-3*threat[0];
		if (piecewcc[1] - piecewcc[0] >= 5) S += 9*threat[1]-0*threat[0];
		
		// end game table
		if (piecewcc[0] < endcc_tbl.length && piecewcc[1] < endcc_tbl.length) {
			if (piecewcc[0] >= piecewcc[1]) S += 100*endcc_tbl[piecewcc[1]][piecewcc[0]];
			else S -= 100*endcc_tbl[piecewcc[0]][piecewcc[1]];
		}
		
		return S;
	}

	/**
	 * For each king, scores opponent pieces (value % 4 equals o) two steps away in a straight line,
	 * and opponent kings two steps away diagonally; the row and column guards keep b on the board.
	 */
	int[] calcThreat(DheBoardState bs) {
		int[] T = new int[2];
		for (int a = 1; a < 64; a+=(2+(a%16==7 ? -1 : 0)+(a%16==14 ? +1 : 0))) {
			int v = bs.D[a];
			if (v == 4 || v == 5) {
				int x = a / 8, y = a % 8;
				
				int t = v % 4;
				int o = (t+1)%2;
				int b; // square of board for strategy logic
				// walk
				// find opponent's adjacent piece
				b = a-16;
				if (x >= 2 && bs.D[b] % 4 == o) T[t] += (bs.D[b] > 3 ? 4 : 2); 
				b = a+16;
				if (x <= 5 && bs.D[b] % 4 == o) T[t] += (bs.D[b] > 3 ? 4 : 2); 
				b = a-2;
				if (y >= 2 && bs.D[b] % 4 == o) T[t] += (bs.D[b] > 3 ? 4 : 2); 
				 b = a+2;
				if (y <= 5 && bs.D[b] % 4 == o) T[t] += (bs.D[b] > 3 ? 4 : 2); 
				
				// jump
				b = a-18;
				if (x >= 2 && y >= 2 && bs.D[b] % 4 == o && (bs.D[b] > 3)) T[t]++; 
				b = a-14;
				if (x >= 2 && y <= 5 && bs.D[b] % 4 == o && (bs.D[b] > 3)) T[t]++; 
				b = a+14;
				if (x <= 5 && y >= 2 && bs.D[b] % 4 == o && (bs.D[b] > 3)) T[t]++; 
				b = a+18;
				if (x <= 5 && y <= 5 && bs.D[b] % 4 == o && (bs.D[b] > 3)) T[t]++; 
			}
		}
		return T;
	}
	
}
