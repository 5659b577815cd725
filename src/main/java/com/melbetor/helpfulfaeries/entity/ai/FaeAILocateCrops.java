package com.melbetor.helpfulfaeries.entity.ai;

import com.melbetor.helpfulfaeries.entity.FaerieEntity;
import com.melbetor.helpfulfaeries.init.ModTags;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class FaeAILocateCrops extends MoveToBlockGoal
{
    private FaerieEntity fae;
    private boolean isAboveDestination;
    public FaeAILocateCrops(FaerieEntity thisfae)
    {
        // Moves at speed 1.0 and searches 32 blocks across and 16 vertically.
        super(thisfae, 1.0D, 32, 16);
        this.fae = thisfae; 
        // Only MOVE is claimed, so goals with other flags can run alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public void m_8056_()
    {    	
    	super.m_8056_();
    }

    @Override
    // this shouldExecute() function determines whether the Fae should look for a valid block in findNearestBlock()
    public boolean m_8036_()
    {        
        // super.m_8036_ comes last so its block search runs only when the faerie has no live
        // target, no item flag, an empty main hand and a home.
        return ((this.fae.m_5448_() == null || !this.fae.m_5448_().m_6084_()))
        		&& !fae.aiItemFlag
        		&& fae.m_21205_().m_41619_()
        		&& fae.homePos!=null
        		&& super.m_8036_();
    }
    
    @Override
    public boolean m_8045_()
    {    
    	// If the current target is no longer valid and the post-job home wait is over,
    	// search for a new target block
    	if (!this.m_6465_(this.f_25598_.f_19853_, this.f_25602_) && fae.wanderHomeTimer<=0.0F)
        {
            this.m_25626_();
        }
    	
    	// After m_8041_ the target is BlockPos.f_121853_, not null, so the null check covers only
    	// the never-set case.
    	return this.f_25602_ != null
        		&& ((this.fae.m_5448_() == null || !this.fae.m_5448_().m_6084_()))
        		&& !fae.aiItemFlag
        		&& fae.m_21205_().m_41619_()
        		&& fae.homePos!=null
           		&& super.m_8045_();
    }
    
    @Override
    public void m_8041_()
    {
    	this.f_25601_ = 0;
        this.f_25602_ = BlockPos.f_121853_;          
        fae.moveToTarget = BlockPos.f_121853_;
    }
    
    
    public double m_8052_()
    {
        return  1.0D;
    }
    
    protected int m_6099_(PathfinderMob mob)
    {
        // Gives a value from 30 to 39.
        return 30 + mob.m_217043_().m_188503_(10);
    }

    @Override    
    public void m_8037_()
    {	
    	if(f_25602_==null)
    	{
    		return;
    	}
    	super.m_8037_();
    	
    	BlockPos blockpos = m_6669_(); // grab the position of the block they're moving toward    	

    	//check to see if they've arrived at the targetWorkBlock. If they have, set them up to harvest. If they haven't, increase their pathing timeout countdown
    	fae.moveToTarget = m_6669_(); // for rendering purposes    	
        // Squared distances are compared, so no square root is taken. A limit of 1.0 means the
        // squared distance must be below 1.
        if (!this.isWithinDist(blockpos, f_25598_.m_20183_(), this.m_8052_()))
        {
            this.isAboveDestination = false;
            // The counter rises while away from the block and falls once in range.
            ++this.f_25601_;

            this.f_25598_.m_21566_().m_6849_((float)blockpos.m_123341_(), (float)blockpos.m_123342_(), (float)blockpos.m_123343_(), 1.0D);
        }
        else
        {
            this.isAboveDestination = true;
            --this.f_25601_;
        }
        
        if (this.m_25625_())
        {
        	harvest(); // harvest the block, then forget the targetWorkBlock        	
        	// This reset also sets the counter back to 0, after harvest has set it to 200.
        	this.m_8041_();
        }
    }
    
    private boolean isWithinDist(BlockPos blockpos, Vec3i positionVec, double distance)
    {
        return blockpos.m_123331_(positionVec) < distance * distance;
    }
        
    protected boolean m_25625_()
    {
        return this.isAboveDestination;
    }

    
    private void harvest()
    {        
    	if(this.fae.f_19853_.m_8055_(f_25602_).m_60734_() instanceof CropBlock) // just to be super extra safe.
	    {
    		CropBlock block = (CropBlock)this.fae.f_19853_.m_8055_(f_25602_).m_60734_();
    		int cropAge = fae.f_19853_.m_8055_(f_25602_).m_61143_(block.m_7959_()); // grab the crop's current age
    		int cropMaxAge = block.m_7419_();
    		

    		// cropAge is read once, so a crop grown to full age here is harvested only on a later
    		// visit.
    		if(cropAge<cropMaxAge) // if the crop is immature, grow it
    		{
    			fae.f_19853_.m_46597_(f_25602_, fae.f_19853_.m_8055_(f_25602_).m_61124_(block.m_7959_(), cropAge+1));// increase the crop growth value
    		}
    		if(cropAge==cropMaxAge) // if the crop is mature, harvest it    		
    		{
    			fae.f_19853_.m_46961_(f_25602_, true); // removes a block and drops its items

	            // replant the harvested crop in its default state
	            fae.f_19853_.m_46597_(f_25602_, block.m_49966_());

	     		// m_8045_ makes no new search until this is zero or less.
	     		fae.wanderHomeTimer = 80.0F;// start post-job home wait timer
        		f_25601_ = 0;// reset the job completion timer
        		fae.energyLevel = fae.energyLevel - 10; // deplete energy level
    		}
    		m_8041_();
	    } 
	    else
	    {
	    	// A target that is not a crop is broken and drops its items.
	    	fae.f_19853_.m_46961_(f_25602_, true);
    		m_8041_();
    	}	      
    	f_25601_=200;
    }
    

	@Override
	   protected boolean m_6465_(LevelReader worldIn, BlockPos pos)
	   {
		BlockState blockstate = worldIn.m_8055_(pos);

		boolean isCropBlock = worldIn.m_8055_(pos).m_60734_() instanceof CropBlock;
		// The crop check comes before the cast in the && chain, so the cast runs only on a
		// CropBlock.
		return blockstate.m_204336_(ModTags.FAE_TARGETABLEBLOCKS) && (isCropBlock && isValidCrop(pos, (CropBlock)worldIn.m_8055_(pos).m_60734_()));
	   }
	
	//a function to check if a crop is mature AND drops the item the fae is registered to pick up
	private boolean isValidCrop(BlockPos pos, CropBlock block)
	{
		int cropAge = fae.f_19853_.m_8055_(pos).m_61143_(block.m_7959_()); // grab the crop's age value
		int cropMaxAge = block.m_7419_(); // grab the crop's maximum age value
		boolean blockHasMyItem = false;
		
		
		BlockState cropBlockState = fae.f_19853_.m_8055_(pos);
	    // The cast needs a ServerLevel, so this runs only server-side. The drops come from loot
	    // rolls and can differ from one call to the next.
	    List<ItemStack> drops = cropBlockState.m_60724_(new LootContext.Builder((ServerLevel)fae.f_19853_)
			        .m_78972_(LootContextParams.f_81461_, cropBlockState)
			        .m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
			        .m_78972_(LootContextParams.f_81463_, new ItemStack(Items.f_42384_)));
	    	    
	    for(ItemStack itemStack: drops)
	    {
	    	Item stackItem = itemStack.m_41720_();
	    	int itemID = Item.m_41393_(stackItem);
	    	// Items are matched by numeric item id.
	    	if(itemID==fae.registeredItemPickUpId)
	    	{
	    		blockHasMyItem=true;
	    	}
	    }
	    
		if(cropAge==cropMaxAge && blockHasMyItem)	    
			{
				return true;
			}		
		return false;
	}	
}
