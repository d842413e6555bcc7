package com.tridium.tagdictionary.example;

import com.tridium.tagdictionary.BNiagaraTagDictionary;
import com.tridium.tagdictionary.ui.BTagDictionaryManager;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BMarker;
import javax.baja.tagdictionary.BTagDictionaryService;

/**
 * The start: does the host's part. It builds a small station and opens the Tag Dictionary
 * Manager on its TagDictionaryService, on the console.
 *
 */
public final class Station
{
  /**
   * Build the example station: Services/TagDictionaryService with the Niagara dictionary, and
   * Drivers/AHU1, AHU2 (tags acme:ahu, acme:equip) and VAV1 (acme:equip).
   *
   * @return the station's root component
   */
  public static BComponent make()
  {
    BComponent station = new BComponent();
    BComponent services = new BComponent();
    station.add("Services", services);
    BTagDictionaryService service = new BTagDictionaryService();
    services.add("TagDictionaryService", service);
    service.add("NiagaraTagDictionary", new BNiagaraTagDictionary());

    BComponent drivers = new BComponent();
    station.add("Drivers", drivers);
    String[][] tags = { { "AHU1", "acme:ahu", "acme:equip" }, { "AHU2", "acme:ahu", "acme:equip" }, { "VAV1", "acme:equip" } };
    for (String[] device : tags)
    {
      BComponent component = new BComponent();
      drivers.add(device[0], component);
      for (int i = 1; i < device.length; i++)
        component.add(SlotPath.escape(device[i]), BMarker.MARKER);
    }
    return station;
  }

  /**
   * Open the manager on the example station's TagDictionaryService.
   *
   * @param args not used
   */
  public static void main(String[] args)
  {
    BComponent station = make();
    new BTagDictionaryManager().open(station.get("Services").asComponent().get("TagDictionaryService").asComponent());
  }
}
