/*
 * Keeps an XOR of one Zobrist key per square, and add updates it as squares arrive. hashCode
 * returns this value, so moves with the same squares in any order share a hash code.
 */
package cs540.checkers.dhe;

import cs540.checkers.MutableMove;

import java.util.Collection;

/**
 * Checkers move list
 *
 */

public class DheMutableMove extends MutableMove {
	
	protected int hash = 0;
	
	public DheMutableMove(Collection<Integer> m) {
		super(m);
		for (int i : m) {
			hash ^= Zobrist.HH[i][2];
		}
	}

	@Override
	public int hashCode() {
		return hash;
	}
	
	@Override
	public boolean add(Integer i) {
		super.add(i);
		hash ^= Zobrist.HH[i][2];
		return true;
	}

}
