// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: a level as blocks, entities, sounds and particles see it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;

public interface LevelAccessor extends LevelReader, LevelWriter, LevelSimulatedReader, EntityGetter {
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    DifficultyInstance m_6436_(BlockPos pos);

    void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /**
     * Abstract here, unlike the game, whose default queues the tick in the level's block ticks.
     */
    void scheduleTick(BlockPos pos, Block block, int delay);

    long m_46467_();
}
