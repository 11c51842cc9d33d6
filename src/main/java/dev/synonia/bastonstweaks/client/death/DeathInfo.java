/*
 * Holds the most recent death position and dimension name in static fields; capture overwrites the
 * coordinates and dimension and then sets present, which starts false with an empty dimension.
 */
package dev.synonia.bastonstweaks.client.death;

/** Static holder for the last captured death position. */
public final class DeathInfo {

    private DeathInfo() {}

    public static boolean present = false;
    public static int x, y, z;
    public static String dimension = "";

    public static void capture(int x, int y, int z, String dimension) {
        DeathInfo.x = x;
        DeathInfo.y = y;
        DeathInfo.z = z;
        DeathInfo.dimension = dimension;
        present = true;
    }
}
