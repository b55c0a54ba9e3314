// Stand-in for the course's checkers framework: only the members the player uses.
package cs540.checkers;

public class Utils {

	/** Makes players print their search reports. */
	public static boolean verbose = false;

}
