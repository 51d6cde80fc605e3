// Stand-in for Minecraft's Vec3: the vector maths AppleStats does.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 subtract(Vec3 other) {
        return new Vec3(x - other.x, y - other.y, z - other.z);
    }

    public double dot(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public double distanceToSqr(Vec3 other) {
        Vec3 d = subtract(other);
        return d.dot(d);
    }

    public Vec3 normalize() {
        double length = Math.sqrt(dot(this));
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(x / length, y / length, z / length);
    }
}
