/*
 * Scores a board as the dot product of weights U with attribute differences, always side 0 minus
 * side 1. calcAttrs builds these differences in one pass over the playable squares. Subclasses
 * reuse calcAttrs with their own weights.
 */
package cs540.checkers.dhe;

public class DheEval implements DheEvaluator {

	// S = U * V
	
	public static int[] advance_tbl = {-10, -9, -8, -6, -4, -2, 0, 0};
	public static int[] angle_tbl = {-1, -1, 0, 0, 0, 0, 0, 0};
	public static int[] center_tbl = 
		{0, 1, 0, 3, 0, 2, 0, 0, 0, 
			0, 2, 0, 3, 0, 1, 0, 0, 1, 
			0, 3, 0, 2, 0, 0, 0, 0, 2, 
			0, 4, 0, 1, 0, 0, 1, 0, 4, 
			0, 2, 0, 0, 0, 0, 2, 0, 3, 
			0, 1, 0, 0, 1, 0, 3, 0, 2, 
			0, 0, 0, 0, 2, 0, 3, 0, 1, 0};
	public static int[] mobile_tbl = 
		{0, -1, 0, 0, 0, -1, 0, -2, -3, 0, -1, 0, 0, 0, 0, 0, 0, -1, 0, 0, 0, 0, 0, -2, -1,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, -1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1, 0, 0, 0,
			0, 0, 0, 0};
	public static int[] kcenter_tbl = 
		{0, -2, 0, -1, 0, -1, 0, -3, -2, 
			0, -1, 0, 0, 0, -1, 0, 0, -1, 0, 
			1, 0, 1, 0, -1, -1, 0, 3, 0, 3, 0, 
			1, 0, 0, 0, 0, 3, 0, 3, 0, -1, -1, 
			0, 1, 0, 1, 0, -1, 0, 0, -1, 0, 0, 
			0, -1, 0, -2, -3, 0, -1, 0, -1, 0, -2, 0};		

	public static final int U[] = {1, 1, 0, 0, 0, 0, 0, 0, 0, 1};
	
	@Override
	public int eval(DheBoardState bs) {
		int S = 0;
		int[] V = calcAttrs(bs);
		for (int i = 0; i < V.length; ++i) {
			S += U[i]*V[i];
		}
		return S;
	}

	protected int[] calcAttrs(DheBoardState bs) {
		
		int[] piececc = {bs.PP[0] + bs.PP[4],
				bs.PP[1] + bs.PP[5]};
		int[] kingcc = {bs.PP[4],
				bs.PP[5]};
		int angle[] = new int[2];
		int backrow[] = new int[2];
		int advance[] = new int[2];
		int center[] = new int[2];
		int kcenter[] = new int[2];
		int mobile[] = new int[2];
		
		// calculate metrics
		for (int a = 1; a < 64; a+=(2+(a%16==7 ? -1 : 0)+(a%16==14 ? +1 : 0))) {
			int v = bs.D[a];
			// Kings keep their side under mod 4: 4 gives 0 and 5 gives 1.
			int t = v % 4;
			if (v == 2)
				continue;
			// square and rank unified to one side's perspective
			int f = (t == 1 ? a : 63 - a);
			// Example: a side-0 man on 49 gives f 14 and rank 1, so advance_tbl adds -9.
			int rank = (t == 1 ? a / 8 : 7 - a / 8);
			center[t] += center_tbl[f];
			if (!(v == 4 || v == 5)) {
				// not a king
				advance[t] += advance_tbl[rank];
				angle[t] += angle_tbl[rank];
				mobile[t] += mobile_tbl[f];
				// A man with f from 0 to 5 counts once, and once more if the square two along the
				// same row, toward higher f, holds the same value.
				if (f <= 5) backrow[t]++;
				if (f <= 5 && v == bs.D[t == 1 ? a + 2 : a - 2]) ++backrow[t];
			} else {
				// King
				kcenter[t] += kcenter_tbl[a];
			}
		}
		// Counts of four or more are compressed, e.g. 6 becomes 5.
		for (int t = 0; t < 2; t++) backrow[t] = (backrow[t] >= 4 ? backrow[t]/2 + 2 : backrow[t]);
		
		// The cast happens before %, so the last entry lies between -41 and 41.
		int[] V = {piececc[0] - piececc[1], kingcc[0]-kingcc[1],
				backrow[0] - backrow[1], angle[0] - angle[1],
				advance[0] - advance[1], center[0] - center[1],
				mobile[0] - mobile[1],kcenter[0] - kcenter[1],
				(int)bs.hash % 42};
		return V;
	}

}
