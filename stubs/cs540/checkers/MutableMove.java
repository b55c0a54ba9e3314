// Stand-in for the course's checkers framework: only the members the player uses.
package cs540.checkers;

import java.util.Collection;

/**
 * A move that grows square by square with add(Integer).
 */
public class MutableMove extends Move {

	public MutableMove(Collection<Integer> m) {
		super(m);
	}

}
