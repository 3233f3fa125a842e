package app.session;

public final class GeoDistance {

    /**
     * Inputs are in degrees. Only lat1 sets the radius and the east-west scale, so swapping the
     * points can change the result slightly.
     */
    public static double distanceMeters(double lon1, double lat1, double lon2, double lat2) {
        // Earth radius interpolated by latitude between the polar and the equatorial radius
        double radius = (90.0 - lat1) * 21412.0 / 90.0 + 6.356725E06;

        // Flat approximation. Accuracy falls over long spans; radius is 6,378,137 at lat1 0.
        double x = (lon2 * 0.01745329238474369 - lon1 * 0.01745329238474369)
                * (Math.cos(3.1415927410125732 * lat1 / 180.0) * radius);
        double y = (lat2 * 0.01745329238474369 - lat1 * 0.01745329238474369) * radius;

        return Math.pow(x * x + y * y, 0.5);
    }
}
