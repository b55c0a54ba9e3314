/*
 * Checks that DheBoardState keeps its hash and the PP entries for values 0, 1, 4 and 5 in step
 * with execute and revert, matching a full recomputation after each move and returning to the
 * start after two reverts, on a position that forces a crowning double capture.
 */
package cs540.checkers.dhe;

import static org.junit.Assert.*;

import cs540.checkers.Move;

import java.util.List;

import org.junit.Test;

public class DheBoardStateTest {

	static int[] pieces(DheBoardState bs) {
		return new int[] {bs.PP[0], bs.PP[1], bs.PP[4], bs.PP[5]};
	}

	static void assertConsistent(DheBoardState bs) {
		assertEquals(bs.calcHash(), bs.hash);
		// A state built fresh from the same squares and side serves as the reference, so any drift
		// in the incrementally kept entries shows up here.
		assertArrayEquals(pieces(new DheBoardState(bs.D, bs.side)), pieces(bs));
	}

	@Test
	public void hashAndCountsFollowExecuteAndRevert() {
		// Side 1 men stand on 14, 28 and 10 and side 0 men on 37 and 46, with side 1 to move; no
		// side 1 capture is open, so the plain step 14-21 is legal.
		DheBoardState bs = new DheBoardState(DhePlayerTest.board(14, 1, 28, 1, 10, 1, 37, 0, 46, 0), 1);
		long start = bs.hash;
		int[] counts = pieces(bs);
		Move plain = new Move(List.of(14, 21));
		assertTrue(bs.getAllPossibleMoves().contains(plain));
		bs.execute(plain);
		assertConsistent(bs);
		// side 0 must take 28 and 10 and is crowned on 1
		List<Move> mm = bs.getAllPossibleMoves();
		assertEquals(List.of(List.of(37, 19, 1)), mm);
		bs.execute(mm.get(0));
		assertEquals(4, bs.D[1]);
		assertConsistent(bs);
		bs.revert();
		bs.revert();
		assertEquals(start, bs.hash);
		assertArrayEquals(counts, pieces(bs));
	}

}
