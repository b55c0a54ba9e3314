/*
 * Applies its own weights to calcAttrs and adds 20 points per unit of the difference between the
 * sides' calcPin counts.
 */
package cs540.checkers.dhe;

public class DheEvalC extends DheEval {

	// S = U * V
	
	public static final int U[] = {200, 200, 16, 8, 8, 5, 15, 0, 0};
	
	@Override
	public int eval(DheBoardState bs) {
		int S = 0;
		int[] V = calcAttrs(bs);
		for (int i = 0; i < V.length; ++i) {
			S += U[i]*V[i];
		}
		
		int[] pin = calcPin(bs);
		S += 20 * (pin[0] - pin[1]);
		return S;
	}

	int[] calcPin(DheBoardState bs) {
		int[] T = new int[2];
		for (int a = 1; a < 64; a+=(2+(a%16==7 ? -1 : 0)+(a%16==14 ? +1 : 0))) {
			int v = bs.D[a];
			int x = a / 8, y = a % 8;
			
			int t = v % 4;
			int o = (t+1)%2;
			if (t == 1) {
				// A piece is scored only when each of its forward diagonals that lies on the board
				// is empty and it has two rows of room; x is the row and y the column.
				if (x > 5 || (y >= 1 && bs.D[a+7] != 2) || (y <= 6 && bs.D[a+9] != 2)) continue; 
				// These are the three squares two rows ahead; from 19 they are 37, 35 and 33.
				int d1 = a+7*2 + 4, d2 = a+7*2 + 2, d3 = a+7*2 + 0;
				// center column protection
				if (y <= 5 && bs.D[d1] == 4) T[t]++;
				if (bs.D[d2] == 4) T[t]++;
				if (y >= 2 && bs.D[d3] == 4) T[t]++;
				// back row protection
				if (y >= 2 && y <= 5) {
					// A square scores when its value mod 3 equals o, with one extra point when
					// both outer squares score.
					boolean z1 = bs.D[d1] % 3 == o, z2 = bs.D[d2] % 3 == o, z3 = bs.D[d3] % 3 == o;
					if (z1) T[t]++;
					if (z2) T[t]++;
					if (z3) T[t]++;
					if (z1 && z3) T[t]++;
				}
			}
			if (t == 0) {
				if (x < 2 || (y >= 1 && bs.D[a-9] != 2) || (y <= 6 && bs.D[a-7] != 2)) continue;				
				int d1 = a-7*2 - 4, d2 = a-7*2 - 2, d3 = a-7*2 + 0;
				// center column protection
				if (y >= 2 && bs.D[d1] == 4) T[t]++;
				if (bs.D[d2] == 4) T[t]++;
				if (y <= 5 && bs.D[d3] == 4) T[t]++;
				// back row protection
				if (y >= 2 && y <= 5) {
					boolean z1 = bs.D[d1] % 3 == o, z2 = bs.D[d2] % 3 == o, z3 = bs.D[d3] % 3 == o;
					if (z1) T[t]++;
					if (z2) T[t]++;
					if (z3) T[t]++;
					if (z1 && z3) T[t]++;
				}
			}
		}
		return T;
	}

}
