// Stands in for the Rajawali fork's ray helper (absent from served Rajawali): a ray through a screen point,
// and where it meets a sphere.
package org.rajawali3d.math;

import org.rajawali3d.math.vector.Vector3;

public class d {
    private final Vector3 mOrigin;
    private final Vector3 mDirection;

    private d(Vector3 origin, Vector3 direction) {
        mOrigin = origin;
        mDirection = direction;
    }

    public static d a(double x, double y, Matrix4 viewProjection) {
        Matrix4 inverse = viewProjection.clone().inverse();
        Vector3 near = new Vector3(x * 2 - 1, 1 - y * 2, -1).project(inverse);
        Vector3 far = new Vector3(x * 2 - 1, 1 - y * 2, 1).project(inverse);
        far.subtract(near).normalize();
        return new d(near, far);
    }

    public static Vector3[] a(d ray, Vector3 center, float radius) {
        Vector3 oc = Vector3.subtractAndCreate(ray.mOrigin, center);
        double b = oc.dot(ray.mDirection);
        double disc = b * b - oc.dot(oc) + radius * radius;
        if (disc < 0) return null;
        double s = Math.sqrt(disc);
        return new Vector3[]{
                Vector3.addAndCreate(ray.mOrigin, Vector3.scaleAndCreate(ray.mDirection, -b - s)),
                Vector3.addAndCreate(ray.mOrigin, Vector3.scaleAndCreate(ray.mDirection, -b + s))};
    }
}
