/*
 * Saves and loads each player's PlayerData along with the player's own data by appending to the
 * end of the player class's custom NBT write and read methods, all under the single key
 * "torlavio_data".
 */
package com.torlavio.mixin;

import com.torlavio.core.XpManager;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void onSave(class_2487 nbt, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not statically the player type;
        // at runtime this is the player.
        class_3222 player = (class_3222)(Object)this;
        nbt.method_10566("torlavio_data", XpManager.getData(player).writeNbt());
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void onLoad(class_2487 nbt, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        // Players saved without the key are skipped, which leaves their data as getData supplies
        // it.
        if (nbt.method_10545("torlavio_data")) {
            XpManager.getData(player).readNbt(nbt.method_10562("torlavio_data"));
        }
    }
}
