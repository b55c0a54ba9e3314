/*
 * Checks the evaluators' signs on small positions, with side 0 to move, and isolates the extra
 * terms of DheEvalE and DheEvalC. It does this by subtracting the U-weighted sum of calcAttrs from
 * eval.
 */
package cs540.checkers.dhe;

import static org.junit.Assert.*;

import org.junit.Test;

public class DheEvalTest {

	static DheBoardState bs(int... squareValue) {
		return new DheBoardState(DhePlayerTest.board(squareValue), 0);
	}

	static int weighted(int[] U, DheEval ev, DheBoardState b) {
		int S = 0;
		int[] V = ev.calcAttrs(b);
		for (int i = 0; i < V.length; i++) S += U[i] * V[i];
		return S;
	}

	@Test
	public void materialLeadScoresForItsSide() {
		// lead0 has two side 0 men against one side 1 man and lead1 the reverse, so every
		// evaluator must score side 0's lead above zero.
		DheBoardState lead0 = bs(42, 0, 44, 0, 21, 1), lead1 = bs(42, 0, 21, 1, 19, 1);
		for (DheEvaluator ev : new DheEvaluator[] {new DheEval(), new DheEvalA(), new DheEvalC(), new DheEvalE()}) {
			assertTrue(ev.eval(lead0) > 0);
			assertTrue(ev.eval(lead1) < 0);
		}
	}

	@Test
	public void endGameTableAndPinTermsChangeTheScore() {
		DheBoardState lead0 = bs(42, 0, 44, 0, 21, 1);
		DheEvalE e = new DheEvalE();
		// In this two-against-one position, all that DheEvalE adds beyond the weighted attributes
		// is the table entry scaled by 100.
		assertEquals(100 * DheEvalE.endcc_tbl[1][2], e.eval(lead0) - weighted(DheEvalE.U, e, lead0));
		// a side 0 king two rows ahead of the side 0 man on 44 counts twice
		DheBoardState pin = bs(44, 0, 28, 4);
		DheEvalC c = new DheEvalC();
		assertEquals(40, c.eval(pin) - weighted(DheEvalC.U, c, pin));
	}

	@Test
	public void rankEvaluatorRewardsAdvancedMenAndPenalisesEdgeKings() {
		RankEvaluator r = new RankEvaluator();
		// Side 0 men move towards row 0, so a man on 26 (row 3) is further on than one on 42 (row
		// 5). The king on 40 sits in column 0, on the edge.
		assertTrue(r.eval(bs(26, 0, 21, 1)) > r.eval(bs(42, 0, 21, 1)));
		assertTrue(r.eval(bs(40, 4, 21, 1)) < r.eval(bs(42, 4, 21, 1)));
	}

}
