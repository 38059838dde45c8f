// Paper API stand-in.
package org.bukkit.util;

/**
 * Unlike Bukkit's Vector, defines no equals, so comparisons use identity.
 */
public class Vector {
    double x, y, z;

    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector clone() { return new Vector(x, y, z); }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
}
