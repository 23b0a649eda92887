/*
 * Holds a nether position, copying x and z from a pillar and taking y separately.
 */
package jp.SelroDex.anatawa12;

public class Vec {
	int x;
	int y;
	int z;
	public Vec(XZ_Number xz,int y){
		this.x = xz.x;
		this.y = y;
		this.z = xz.z;
	}
}
