// Stand-in for the course's checkers framework: only the members the player uses.
package cs540.checkers;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The squares a move visits: the start square, then each landing square. Moves with equal square
 * lists are equal, and a move prints as its square list.
 */
public class Move extends ArrayList<Integer> {

	public Move(Collection<Integer> m) {
		super(m);
	}

}
