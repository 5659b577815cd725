// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator: adds to a placed tree (1.19.2 and 1.17 forms).
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    protected abstract TreeDecoratorType<?> m_6663_();

    // the 1.19.2 call; decorators written for 1.17/1.18 get the logs, leaves, random and setter through m_142741_
    public void m_214187_(Context context) {
        m_142741_(context.m_226058_(), context.decorationSetter, context.m_226067_().random(), context.m_226068_(), context.m_226069_());
    }

    /**
     * Empty here, so a decorator that overrides neither this nor m_214187_ places nothing; in
     * Minecraft 1.17 this method is abstract.
     */
    public void m_142741_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, Random random, List<BlockPos> logPositions, List<BlockPos> leafPositions) {
    }

    public static final class Context {
        private final LevelSimulatedReader level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs;
        private final List<BlockPos> leaves;
        private final List<BlockPos> roots;

        public Context(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random, Set<BlockPos> logs, Set<BlockPos> leaves, Set<BlockPos> roots) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            this.logs = sorted(logs);
            this.leaves = sorted(leaves);
            this.roots = sorted(roots);
        }

        private static List<BlockPos> sorted(Set<BlockPos> positions) {
            List<BlockPos> list = new ArrayList<>(positions);
            list.sort(Comparator.comparingInt(BlockPos::m_123342_));
            return list;
        }

        public LevelSimulatedReader m_226058_() {
            return level;
        }

        public boolean m_226059_(BlockPos pos) {
            return level.m_7433_(pos, BlockState::m_60795_);
        }

        public void m_226061_(BlockPos pos, BlockState state) {
            decorationSetter.accept(pos, state);
        }

        public RandomSource m_226067_() {
            return random;
        }

        public List<BlockPos> m_226068_() {
            return logs;
        }

        public List<BlockPos> m_226069_() {
            return leaves;
        }

        public List<BlockPos> m_226070_() {
            return roots;
        }
    }
}
