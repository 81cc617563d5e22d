/*
 * Halves the damage multiplier, the second float argument of handleFallDamage, before the method
 * runs, but only for a server player whom RunnerAbilities.shouldReduceFall approves; in the tests,
 * fall 13 then costs 5 health instead of 10.
 */
package com.torlavio.mixin;

import com.torlavio.runner.RunnerAbilities;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @ModifyVariable(method = "handleFallDamage", at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private float onFall(float damageMultiplier) {
        if ((Object) this instanceof class_3222 player && RunnerAbilities.shouldReduceFall(player)) {
            return damageMultiplier / 2;
        }
        return damageMultiplier;
    }
}
