package com.google.mlkit.zzmediapipe;

/**
 * The map goes to the superclass and is also kept here so values can be read by slot.
 */
final class zzae extends zzah {
    final zzal zza;

    zzae(zzal map) {
        super(map, null);
        this.zza = map;
    }

    // Value stored at the given slot
    @Override
    final Object zza(int index) {
        return zzal.access$9400(this.zza, index);
    }
}
