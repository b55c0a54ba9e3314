/*
 * Gives each move a hash that XORs one Zobrist key per listed square. The hash ignores square
 * order, and a square listed twice cancels out.
 */
package cs540.checkers.dhe;

import cs540.checkers.Move;

import java.util.Collection;

/**
 * Checkers move list
 *
 */

public class DheMove extends Move {
	
	protected int hash = 0;
		
	public DheMove(Collection<Integer> m) {
		super(m);
		for (int i : m) {
			hash ^= Zobrist.HH[i][2];
		}
	}
	
}
