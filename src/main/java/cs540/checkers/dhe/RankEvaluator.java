/*
 * Scores side 0 minus side 1 from men at 100 each and kings at 200. Each man adds its squared
 * rank. A king loses 20 for each board edge it touches, so a corner king costs 40.
 */
package cs540.checkers.dhe;

public class RankEvaluator implements DheEvaluator {

	@Override
	public int eval(DheBoardState bs) {
		int[] ranksum = new int[2];
		int[] edgeking = new int[2];
		for (int i = 0; i < 64; i++) {
			int v  = bs.D[i];
			int rank = (v % 4 == 1 ? i / 8 : 7 - i / 8);
			switch (v) {
			case 0:
			case 1:
				ranksum[v%4] += rank * rank;
				break;
			case 4:
			case 5:
				if (i / 8 == 0 || i / 8 == 7) edgeking[v%4]++;
				if (i % 8 == 0 || i % 8 == 7) edgeking[v%4]++;
			}
		}
		return 100*(bs.PP[0]-bs.PP[1])
				+ 200*(bs.PP[4]-bs.PP[5])
				+   1*(ranksum[0] - ranksum[1])
				+ -20*(edgeking[0] - edgeking[1]);
	}

}
