package com.google.mlkit.zzmediapipe;

/**
 * The map goes to the superclass and is also kept here so keys can be read by slot.
 */
final class zzac extends zzah {
    final zzal zza;

    zzac(zzal map) {
        super(map, null);
        this.zza = map;
    }

    // Key stored at the given slot
    @Override
    final Object zza(int index) {
        return zzal.access$9200(this.zza, index);
    }
}
