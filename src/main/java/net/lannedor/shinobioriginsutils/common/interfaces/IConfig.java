package net.lannedor.shinobioriginsutils.common.interfaces;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Contract for one config file: loading and saving, the three lifecycle hooks, and NBT sync to
 * players.
 */
public interface IConfig {

    /**
     * Déclare si la configuration peut être synchronisée pour les joueurs.
     * Par défaut retourne = true, si tu ne veux pas qu'elle soit sync, tu retourne false.
     * @return boolean
     */
    default Boolean canSyncConfig() {
        return true;
    }

    /**
     * Retourne le nom de la clé du fichier de config
     * @return String
     */
    String getKey();

    /**
     * Charges la configuration du fichier.
     */
    void loadFromFile();

    /**
     * Sauvegarde la configuration dans un fichier.
     */
    void saveToFile();

    /**
     * Retour le JSON Backup contenue dans la classe, si il y en a.
     */
    default String getStringFromJsonBackup() {
        // The default backup is the JSON object "{}", so a parser always receives valid JSON when
        // a class has no backup.
        return "{}";
    }

    /**
     * Pre initialisation de la configuration.
     * @param event FMLPreInitializationEvent
     */
    void preInit(FMLPreInitializationEvent event);

    /**
     * Post initialisation de la configuration.
     * @param event FMLPostInitializationEvent
     */
    void postInit(FMLPostInitializationEvent event);

    /**
     * Initialisation de la configuration.
     * @param event FMLInitializationEvent
     */
    void init(FMLInitializationEvent event);

    /**
     * Permet de recharger la configuration après l'avoir modifiée.
     * N'oublie pas d'actualiser les valeurs après avoir modifiées.
     */
    void reloadConfig();

    /**
     * Appelée lorsque le {@link NBTTagCompound} a été écrit.
     * Retourne un {@link NBTTagCompound} spécifique à ta configuration.
     * @return NBTTagCompound
     */
    NBTTagCompound writeToNBT();

    /**
     * Appelée lorsque le {@link NBTTagCompound} a été lu.
     * Charges des données liées à ta configuration via le {@link NBTTagCompound}.
     * @param nbt NBTTagCompound
     */
    void readFromNBT(NBTTagCompound nbt);

    /**
     * Actualise la configuration et la synchronise à tous les joueurs.
     */
    void syncToAll();

}
