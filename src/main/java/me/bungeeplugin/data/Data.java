/*
 * Holds the state shared by the command code: the list of players toggled into build mode and the
 * message file message.yml, loaded once when the class is first used. Its lookups turn short
 * internal keys into configured texts. They replace & colour codes with §, fill in the %pr% prefix
 * and, for two-player messages, the player name. An unknown key yields a fixed error text instead
 * of null.
 */
package me.bungeeplugin.data;

import java.io.File;
import java.util.ArrayList;

import me.bungeeplugin.BuildManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Data
{
    /**
     * Holds Player objects, so contains and remove match by equality; the command checks contains
     * before add, so a player is listed at most once.
     */
    public static ArrayList<Player> build = new ArrayList<Player>();
    public static File file = new File("plugins//BuildManager", "message.yml");
    /**
     * Loaded at class initialisation; BuildManager.loadMessage adds defaults to this same object
     * and saves it back to the file.
     */
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static String getMessage(String msg)
    {
        // Keys match ignoring case. & is replaced before %pr% is filled in, and the inserted
        // prefix already carries § codes from getPrefix.
        if(msg.equalsIgnoreCase("build_on"))
            return cfg.getString("BuildON").replace("&", "§").replace("%pr%", BuildManager.getPrefix());
        else if(msg.equalsIgnoreCase("build_off"))
            return cfg.getString("BuildOFF").replace("&", "§").replace("%pr%", BuildManager.getPrefix());
        else if(msg.equalsIgnoreCase("noPerms"))
            return cfg.getString("NoPerms").replace("&", "§").replace("%pr%", BuildManager.getPrefix());
        return "§4FEHLER§8: §eDer Developer hat einen Fehler eingebaut§8!";
    }

    /**
     * p supplies the name for both %t% and %p%, and t receives the message, so the argument order
     * decides who is named and who is told.
     */
    public static void getMessageToPlayer(Player p, Player t, String msg)
    {
        if(msg.equalsIgnoreCase("build_on_target"))
            t.sendMessage(cfg.getString("BuildON_target").replace("&", "§").replace("%t%", p.getName()).replace("%p%", p.getName()).replace("%pr%", BuildManager.getPrefix()));
        else if(msg.equalsIgnoreCase("build_off_target"))
            t.sendMessage(cfg.getString("BuildOFF_target").replace("&", "§").replace("%t%", p.getName()).replace("%p%", p.getName()).replace("%pr%", BuildManager.getPrefix()));
        else if(msg.equalsIgnoreCase("build_msg_player_on"))
            t.sendMessage(cfg.getString("Build_MSG_Player_On").replace("&", "§").replace("%t%", p.getName()).replace("%p%", p.getName()).replace("%pr%", BuildManager.getPrefix()));
        else if(msg.equalsIgnoreCase("build_msg_player_off"))
            t.sendMessage(cfg.getString("Build_MSG_Player_Off").replace("&", "§").replace("%t%", p.getName()).replace("%p%", p.getName()).replace("%pr%", BuildManager.getPrefix()));
        else
            t.sendMessage("§4FEHLER§8: §eDer Developer hat einen Fehler eingebaut§8!");
    }

    public static String getPermission(String permission)
    {
        // Returns the node stored under Permission.Perms, server.build by default.
        if(permission.equalsIgnoreCase("build_perms"))
            return cfg.getString("Permission.Perms");
        return "§4FEHLER§8: §eDer Developer hat einen Fehler eingebaut§8!";
    }

    public static String getUsage(String usage)
    {
        return BuildManager.getPrefix() + "Nutze: §b/" +usage;
    }

    public static void showHelp(Player p)
    {
        // Both variants list the same three commands; without a valid license two extra lines
        // credit the author and point to the premium version.
        if(BuildManager.checkLizenzOfCorrect())
        {
            p.sendMessage("§8)§7§m---------§8( §eBuildManager §8)§7§m---------§8(");
            p.sendMessage("");
            p.sendMessage("  §8>> §b/build <SPIELR> §8- §7Setzt einen Spieler im Build§8!");
            p.sendMessage("  §8>> §b/build §8- §7Setzt dich in den Build§8!");
            p.sendMessage("  §8>> §b/build help §8- §7Zeigt dir die Hilfe§8!");
            p.sendMessage("");
            p.sendMessage("§8)§7§m---------§8( §eBuildManager §8)§7§m---------§8(");
        }
        else
        {
            p.sendMessage("§8)§7§m---------§8( §eBuildManager §8)§7§m---------§8(");
            p.sendMessage("");
            p.sendMessage("  §8>> §b/build <SPIELR> §8- §7Setzt einen Spieler im Build§8!");
            p.sendMessage("  §8>> §b/build §8- §7Setzt dich in den Build§8!");
            p.sendMessage("  §8>> §b/build help §8- §7Zeigt dir die Hilfe§8!");
            p.sendMessage("§aPlugin by §eExampleDev§8...");
            p.sendMessage("§6Premium version auf dem Teamspeak§8: §ecommunity.example");
            p.sendMessage("");
            p.sendMessage("§8)§7§m---------§8( §eBuildManager §8)§7§m---------§8(");
        }

    }

    public static YamlConfiguration getMessageConf()
    {
        return cfg;
    }
}
