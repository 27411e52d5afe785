package com.lanvotra.radiostone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.material.Lever;
import org.bukkit.plugin.Plugin;

/**
 *
 * This listens for a ReceiverBlock beneath a lever and then add that block to the transmitter if both are close enough
 */


public class RedstoneUpdateListener implements Listener {
    
    //Maps each Transmitter Block to the Receiver Blocks it flips
    HashMap<Block, ArrayList<Block> > transmitters;
    /**
     * Blocks already linked as receivers. The receiver branch skips scanning for anything listed
     * here.
     */
    List<Block> receivers;
    //The scanner that the Listener uses
    Scanner scanner;
    Logger log;
    /**
     * Numeric block type IDs, compared with getTypeId. The constructor replaces both from config.
     */
    int ReceiverMaterial = 42;
    int TransmitterMaterial = 41;
    
    
    public RedstoneUpdateListener(Plugin p, HashMap<Block, ArrayList<Block> > transmitters, List<Block> receivers, ConfigManager c, Logger log, Scanner scanner) {
        this.transmitters = transmitters;
        //Registers the event
        p.getServer().getPluginManager().registerEvents(this, p);
        
        //Set the scanner so it can scan other transmitters if needed
        this.scanner = scanner;
        
        this.log = log;
        
        this.receivers = receivers;
        
        // Both values must be integer strings, or Integer.parseInt throws NumberFormatException.
        ReceiverMaterial = Integer.parseInt(c.getValue("ReceiverMaterial"));
        TransmitterMaterial = Integer.parseInt(c.getValue("TransmitterMaterial"));
    }
    
    @EventHandler
    public void RedstoneEvent(BlockRedstoneEvent e){
        //This here is the transmitter
        Block block = e.getBlock().getRelative(0, -1, 0);
        // The event block is the torch or lever, and the block below it is the candidate. A
        // transmitter needs the transmitter type, a torch above in either state and wool below.
        // This test runs before the receiver test.
        if((block.getRelative(0, 1, 0).getType() == Material.REDSTONE_TORCH_OFF || block.getRelative(0, 1, 0).getType() == Material.REDSTONE_TORCH_ON)&& block.getTypeId() == TransmitterMaterial && block.getRelative(0, -1, 0).getType()==Material.WOOL){
        //Scan to see if the Transmitter exists in the list
           if (transmitters.containsKey(block)){
                // A known transmitter reuses its stored list without rescanning, so a receiver
                // built later joins only when its own lever is toggled.
                flipreceivers(block);
            }
            //Adds the Transmitter and Immediately Flips the Levers
            else {
                //Scans for all the Inital Receivers
                transmitters.put(block, scanner.ScanReceivers(block)); 
                flipreceivers(block);
            }
        }
        //This here is the Receiver By Checking
        else if (block.getRelative(0, 1, 0).getType() == Material.LEVER && block.getTypeId() == ReceiverMaterial  && block.getRelative(0, -1, 0).getType()==Material.WOOL){
            //Scans for Transmitters if the block isn't already a receiver
            if (!receivers.contains(block)){
                // Only transmitters whose wool has the same data value as this receiver's wool are
                // returned, so the wool data acts as the channel.
                ArrayList<Block> TransmittersInRange = scanner.ScanTransmitter(block);
                for (Block s : TransmittersInRange){
                    if(!transmitters.containsKey(s)){
                        //Needs to Create Transmitter and Adds Receiver
                        transmitters.put(s, new ArrayList<Block>());
                        transmitters.get(s).add(block);
                    
                    } else{
                    //Add the Receiver Block
                    transmitters.get(s).add(block);
                    }
                }
                // Recorded so that later toggles of this lever do not rescan.
                receivers.add(block);
            }
        }
    }
    
    /*
      * Flips the Levers
      */
     
     void flipreceivers(Block block){
        //Value for any Receivers that are removed
        ArrayList<Block> RemovedBlocks = new ArrayList<Block>();
        //Get the ArrayList of all the Receivers for the Block
        ArrayList<Block> Receiverslist = transmitters.get(block);
       
        //Flips the Levers
        for(Block s: Receiverslist){
            //if the block isn't in receivers then add it to receivers
            if(!receivers.contains(s)){
                receivers.add(s);
            }
            // A receiver stays linked only while it has a lever above and wool below whose data
            // matches the transmitter's wool. Its own block type is not rechecked here.
            if ((s.getRelative(0, 1, 0).getType() == Material.LEVER) && (s.getRelative(0, -1, 0).getType()== Material.WOOL) && (s.getRelative(0, -1, 0).getData() == block.getRelative(0, -1, 0).getData())){
                
                // Rebuilds the lever from its data byte, inverts the powered bit and writes the
                // byte back to the block.
                Lever antenna = new Lever(Material.LEVER, s.getRelative(0, 1, 0).getData());
                antenna.setPowered(!antenna.isPowered());
                s.getRelative(0, 1, 0).setData(antenna.getData());
                antenna = null;
             
            }else{
                //Add S to the list to be removed
                RemovedBlocks.add(s);
            }
            
        }
        //Remove All the Removed Blocks
        for(Block s: RemovedBlocks){
            // Removal waits for this second loop because removing from Receiverslist inside the
            // for-each would throw ConcurrentModificationException.
            // Dropped from every transmitter, so toggling its lever later links it once to each.
            for (ArrayList<Block> list : transmitters.values()) list.remove(s);
            receivers.remove(s);
        }
        //Remove the removed blocks list
        RemovedBlocks = null;
    }
   
}
