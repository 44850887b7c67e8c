/*
 * Immutable hazard report holding a type, a damage level clamped by type, and a LatLng location.
 */
package com.dt.myshake.ui.data;

import com.google.android.gms.maps.model.LatLng;

public class HazardReport {

    public final int type;
    public final int damage;
    public final LatLng location;

    public static final int TYPE_BUILDING = 1;
    public static final int TYPE_ROAD = 2;
    public static final int TYPE_SHAKING = 3;


    public HazardReport(int type, int damage, double latitude, double longitude) {
        this.type = type;
        // Shaking is clamped to -1..4 and building or road damage to -1..3, while other types keep
        // damage as given; for example, TYPE_ROAD with 9 stores 3.
        if (type == TYPE_SHAKING) {
            if (damage > 4) {
                damage = 4;
            } else if (damage < -1) {
                damage = -1;
            }
        } else if (type == TYPE_BUILDING || type == TYPE_ROAD) {
            if (damage > 3) {
                damage = 3;
            } else if (damage < -1) {
                damage = -1;
            }
        }
        this.damage = damage;
        this.location = new LatLng(latitude, longitude);
    }
}
