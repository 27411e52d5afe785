package com.lanvotra.radiostone;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 *
 * Scans the area Given a block
 */
public class Scanner {
    /**
     * These are defaults only. The constructor always replaces all three from config and throws
     * NumberFormatException on a missing or non-integer value.
     */
    int radius = 40;
    int ReceiverMaterial = 42;
    int TransmitterMaterial = 41;
    Logger log;
    
    public Scanner(ConfigManager c, Logger log){
        //Setups the Value of radius from Config
        radius = Integer.parseInt(c.getValue("ScanRadius"));
        ReceiverMaterial = Integer.parseInt(c.getValue("ReceiverMaterial"));
        TransmitterMaterial = Integer.parseInt(c.getValue("TransmitterMaterial"));
        this.log = log;
    }
    
    //Scanner scans in the specified radius
    
     public  ArrayList<Block> ScanReceivers(Block block){
         //This ArrayList is returned
         ArrayList<Block> receiverlist = new ArrayList<Block>();
         //Gets the location of the block
         int x = block.getLocation().getBlockX(), y = block.getLocation().getBlockY(), z = block.getLocation().getBlockZ();
         //Gets the world once before the loop
         World world = block.getLocation().getWorld();
         //Uses the Iterators for getting Blocks and uses the Integer Values for the Inital Point
         //x_iter, y_iter and z_iter are the iters for the x, y and z loops respectivly
         for(int y_iter = radius; y_iter>= -radius; y_iter--){
            // Each axis runs from +radius down to -radius, giving 2*radius+1 offsets. With radius
            // 40 that is 81*81*81 = 531,441 block lookups per scan, all inside the redstone event.
            for(int x_iter= radius; x_iter >= -radius; x_iter--){
                for(int z_iter= radius; z_iter >= -radius; z_iter--){
                    
                    //If the blockID there is the same as the indexed BlockID then add it to the receiver list
                    if(world.getBlockAt(x+x_iter, y+y_iter, z+z_iter).getTypeId()  == ReceiverMaterial){
                        Block block_ptr = world.getBlockAt(x+x_iter, y+y_iter, z+z_iter);
                        // Besides the receiver type, a match needs a lever above and wool below
                        // whose data equals the wool under the scanning block.
                        if ((block_ptr.getRelative(0, 1, 0).getType() == Material.LEVER) && (block_ptr.getRelative(0, -1, 0).getType()== Material.WOOL) && (block_ptr.getRelative(0, -1, 0).getData() == block.getRelative(0, -1, 0).getData())){
                            receiverlist.add(block_ptr);
                        }
                        
                    }
                }
            }
         }
         //Returns the List of the Selected Blocks of the Same BlockID as the Receiver
         return receiverlist;
     }
     
      /**
       * Uses the same cube as ScanReceivers but looks for transmitters around a receiver.
       */
      public  ArrayList<Block> ScanTransmitter(Block block){
         //This ArrayList is returned
         ArrayList<Block> transmitterlist = new ArrayList<Block>();
         //Gets the location of the block
         int x = block.getLocation().getBlockX(), y = block.getLocation().getBlockY(), z = block.getLocation().getBlockZ();
         //Gets the world once before the loop
         World world = block.getLocation().getWorld();
         //Uses the Iterators for getting Blocks and uses the Integer Values for the Inital Point
         //x_iter, y_iter and z_iter are the iters for the x, y and z loops respectivly
         for(int y_iter = radius; y_iter>= -radius; y_iter--){
            for(int x_iter= radius; x_iter >= -radius; x_iter--){
                
                for(int z_iter= radius; z_iter >= -radius; z_iter--){
                    
                    //If the blockID there is the same as the indexed BlockID then add it to the transmitter list
                    
                    if(world.getBlockAt(x+x_iter, y+y_iter, z+z_iter).getTypeId()  == TransmitterMaterial){
                        Block block_ptr = world.getBlockAt(x+x_iter, y+y_iter, z+z_iter);
                        // A transmitter matches with a torch above in either state and wool below
                        // with the same data as the wool under the block scanned from.
                        if ((block_ptr.getRelative(0, 1, 0).getType()== Material.REDSTONE_TORCH_OFF || block_ptr.getRelative(0, 1, 0).getType()== Material.REDSTONE_TORCH_ON) && (block_ptr.getRelative(0, -1, 0).getType()== Material.WOOL) && (block_ptr.getRelative(0, -1, 0).getData() == block.getRelative(0, -1, 0).getData())){
                            transmitterlist.add(block_ptr);
                        }
                        
                    }
                }
            }
         }
         //Returns the List of the Selected Blocks of the Same BlockID as the Transmitter
         return transmitterlist;
     }
    
}
