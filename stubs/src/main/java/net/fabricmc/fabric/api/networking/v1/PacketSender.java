// Stand-in for Fabric API's PacketSender: a type in the packet handlers' signatures.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
