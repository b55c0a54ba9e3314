/*
 * Checks that DheMove hashes ignore square order and that DheMutableMove keeps its hash current as
 * squares are added. Also checks that HistSort orders moves by their history score.
 */
package cs540.checkers.dhe;

import static org.junit.Assert.*;

import cs540.checkers.Move;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DheMoveTest {

	@Test
	public void moveHashIgnoresSquareOrderAndFollowsAdd() {
		int hash = new DheMove(List.of(19, 51, 33)).hash;
		assertEquals(hash, new DheMove(List.of(51, 33, 19)).hash);
		DheMutableMove m = new DheMutableMove(List.of(51, 33));
		int before = m.hashCode();
		// After 19 is added, the hash must equal that of the full three-square move.
		m.add(19);
		assertNotEquals(before, m.hashCode());
		assertEquals(hash, m.hashCode());
	}

	@Test
	public void histSortPutsHighestScoreFirstAndUnscoredLast() {
		Move a = new Move(List.of(40, 33)), b = new Move(List.of(42, 33)), c = new Move(List.of(44, 35));
		List<Move> mm = new ArrayList<Move>(List.of(c, a, b));
		// Moves with scores 40 and 5 come first, highest first. c has no entry in the map and goes
		// last.
		mm.sort(new HistSort(Map.of(a, 5, b, 40)));
		assertEquals(List.of(b, a, c), mm);
	}

}
