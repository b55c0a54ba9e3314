package cs540.checkers.dhe;

import static org.junit.Assert.*;

import cs540.checkers.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class DhePlayerTest {

	/** An empty board with the given (square, value) pairs set. */
	static int[] board(int... squareValue) {
		int[] D = new int[64];
		for (int i = 0; i < 64; i++) D[i] = (i / 8 + i % 8) % 2 == 0 ? 3 : 2;
		for (int i = 0; i < squareValue.length; i += 2) D[squareValue[i]] = squareValue[i + 1];
		return D;
	}

	/** Side 1 men on rows 0-2 and, when side0 is set, side 0 men on rows 5-7. */
	static int[] opening(boolean side0) {
		int[] D = board();
		for (int i = 0; i < 64; i++)
			if (D[i] == 2 && (i < 24 || side0 && i >= 40)) D[i] = i < 24 ? 1 : 0;
		return D;
	}

	static DhePlayer player(int depthLimit) {
		DhePlayer p = new DhePlayer("test", 0);
		p.depthLimit = depthLimit;
		return p;
	}

	@Test
	public void calculateMoveWinsMaterialWithTheEvaluatorOfThePhase() {
		// the double jump 51-33-19 wins two men; the jump 55-37 lets 42 take 51
		DhePlayer p = player(2);
		p.calculateMove(board(51, 0, 55, 0, 42, 1, 26, 1, 46, 1));
		assertEquals(List.of(51, 33, 19), p.getMove());
		assertEquals(DheEvalE.class, p.ev.getClass());

		// at depth 12 kings repeat positions, so bounds stored from narrow windows come back
		p = player(12);
		p.calculateMove(board(42, 0, 40, 4, 46, 5, 10, 1));
		assertEquals(List.of(40, 33), p.getMove());

		p = player(1);
		p.calculateMove(opening(true));
		assertEquals(DheEvalA.class, p.ev.getClass());

		// side 1's twelve men alone: side 0 has no move
		p = player(1);
		p.calculateMove(opening(false));
		assertEquals(DheEvalC.class, p.ev.getClass());
		assertNull(p.getMove());
	}

	@Test
	public void verbosePrintsADepthLineForEachDepth() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			player(3).calculateMove(opening(true));
			assertEquals("", buf.toString());
			Utils.verbose = true;
			player(3).calculateMove(opening(true));
		} finally {
			System.setOut(out);
			Utils.verbose = false;
		}
		List<String> depths = buf.toString().lines().filter(l -> l.startsWith("depth "))
				.map(l -> l.substring(0, l.indexOf('('))).collect(Collectors.toList());
		assertEquals(List.of("depth 1", "depth 2", "depth 3"), depths);
	}

}
