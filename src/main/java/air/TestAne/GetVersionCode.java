/*
 * Prints the extension's version string to standard output.
 */
package air.TestAne;

public class GetVersionCode {
	public static void main(String[] args){
		System.out.println("0.0.3");
	}
}
