/*
 * Holds a gate's height and two pillars; get_Nether maps one named part to the nether,
 * floor-dividing x or z by 8 so that 15 gives 1, and returning y unchanged.
 */
package jp.SelroDex.anatawa12;

public class gate {
	public int y;

	public XZ_Number xz1;
	public XZ_Number xz2;

	public int get_Nether(String type){
		switch (type){
			case "x1":
				return Math.floorDiv(xz1.x, 8);
			case "x2":
				return Math.floorDiv(xz2.x, 8);
			case "y":
				return y;
			case "z1":
				return Math.floorDiv(xz1.z, 8);
			case "z2":
				return Math.floorDiv(xz2.z, 8);
			default:
				throw new IllegalArgumentException();
		}
	}
}
