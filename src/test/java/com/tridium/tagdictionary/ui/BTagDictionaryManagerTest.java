/*
 * Runs BTagDictionaryManager.open() on the TagDictionaryService of the station that Station.make()
 * builds, feeding it scripted console answers, then checks the captured console text and the
 * station's state afterwards. JUnit makes a new instance for each test method, so the field
 * initialisers give each test its own station, service and manager. run() sends the answers to
 * System.in and captures System.out while open() runs. importCsv() uses run() to create a
 * dictionary with namespace acme and import a CSV into it. dictionary() and command() look up a
 * dictionary slot on the service and a manager command by its label.
 */
package com.tridium.tagdictionary.ui;

import static org.junit.Assert.*;

import com.tridium.tagdictionary.condition.BAnd;
import com.tridium.tagdictionary.condition.BNever;
import com.tridium.tagdictionary.condition.BOr;
import com.tridium.tagdictionary.example.Station;
import com.tridium.tagdictionary.util.ImportUtil;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.baja.gx.BColor;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelation;
import javax.baja.sys.BString;
import javax.baja.tagdictionary.BSimpleTagInfo;
import javax.baja.tagdictionary.BSmartTagDictionary;
import javax.baja.tagdictionary.BTagDictionary;
import javax.baja.tagdictionary.BTagRuleCondition;
import javax.baja.workbench.mgr.MgrController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the manager on the example station the way a user does: answers on stdin, the console on stdout.
 */
public class BTagDictionaryManagerTest
{
  /**
   * Each test gets its own directory, which is deleted afterwards, for the CSV files it writes and
   * reads.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private final BComponent station = Station.make();
  private final BComponent service = station.get("Services").asComponent().get("TagDictionaryService").asComponent();
  private final BComponent drivers = station.get("Drivers").asComponent();
  private final BTagDictionaryManager manager = new BTagDictionaryManager();

  @Test
  public void listsCreatesAndEditsDictionaries()
  {
    // The manager reads the answers in order as it prompts; an empty string stands for an empty
    // line.
    String out = run("Import", "New", "1", "New", "2", "2", "Edit", "false", "acme", "1", "Edit", "");
    // The expected table row joins the columns with " | ": row number, slot path, name, type,
    // status, enabled and namespace, then an empty last column.
    assertTrue(out.contains("1 | /Services/TagDictionaryService/NiagaraTagDictionary | NiagaraTagDictionary"
      + " | tagdictionary:NiagaraTagDictionary | ok | true | n | \n"));
    assertTrue(out.contains("Import is disabled"));
    // The "false" and "acme" answers given under Edit set enabled and namespace on the dictionary
    // that the first New created.
    assertEquals("acme", dictionary("TagDictionary").getNamespace());
    assertFalse(dictionary("TagDictionary").getEnabled());
    assertTrue(dictionary("SmartTagDictionary") instanceof BSmartTagDictionary);
    assertTrue(out.contains("namespace: read-only"));
  }

  @Test
  public void updateCommandsFollowsTheSelection()
  {
    run("1");
    assertTrue(command("Export").isEnabled());
    // select(-1) clears the table selection outside the console, so updateCommands() is called to
    // recompute which commands are enabled.
    manager.getModel().getTable().select(-1);
    manager.updateCommands();
    assertFalse(command("Import").isEnabled());
    assertFalse(command("Export").isEnabled());
    assertTrue(command("Tag Group Report").isEnabled());
  }

  @Test
  public void exportOfEmptyDictionaryWritesSamples() throws Exception
  {
    String file = tmp.getRoot() + "/empty.csv";
    String out = run("New", "2", "2", "Export", "", "Export", file);
    // Counts the result blocks: text with one "== Results" header splits into 2 parts, giving 1,
    // so only the second Export, the one given a file name, produced results.
    assertEquals(1, out.split("== Results").length - 1);
    assertTrue(out.contains("SmartTagDictionary was exported to empty.csv."));
    String csv = read(file);
    // Lines end in CRLF and every row has 12 columns (11 commas), even in an empty dictionary.
    assertTrue(csv.startsWith("namespace,,,,,,,,,,,\r\n"));
    assertTrue(csv.contains("\r\n#,,,,Marker,,,,,,,\r\n") && csv.contains("\r\n#(relation),,,name,Relation,,,,,,,\r\n"));
  }

  @Test
  public void exportRefusesWhatCsvCannotHold() throws Exception
  {
    BTagDictionary dictionary = new BTagDictionary();
    service.add("d", dictionary);
    assertEquals("File must be a csv file!", export(dictionary, "d.txt").get(0).getInfo());
    // Each condition is paired by index with the message it should produce; for example, index 1,
    // an And holding an empty And, expects "a nested And".
    BTagRuleCondition[] validities = { new BNever(), and(new BAnd()), and(new BOr(), new BOr()), and(new BNever()) };
    String[] messages = { "a Never", "a nested And", "more than one nested Or", "a nested Never" };
    for (int i = 0; i < validities.length; i++)
    {
      BSimpleTagInfo tag = new BSimpleTagInfo();
      tag.setValidity(validities[i]);
      BComponent tags = dictionary.get(BTagDictionary.tagDefinitions).asComponent();
      // Replacing "t" means each pass exports one tag with only the condition under test.
      tags.remove("t");
      tags.add("t", tag);
      ImportUtil.ResultInfo result = export(dictionary, "d.csv").get(0);
      // A refused export is reported in red.
      assertEquals(BColor.red, result.getForeground());
      assertTrue(result.getInfo(), result.getInfo().contains("tag: t  has " + messages[i]));
    }
  }

  @Test
  public void importThenExportGivesTheSameBytes() throws Exception
  {
    Path in = tmp.getRoot().toPath().resolve("in.csv");
    // Row 5 of this input, ",,,bad,Float", uses a type the CSV format cannot hold, so only temp
    // and on should import as tag definitions.
    Files.writeString(in, String.join("\n", "namespace,x", "TagDefinitions",
      ",,,temp,Double,,n:point,n:equip,a:B c:D,n:parent,n:site,celsius", ",,,on,Boolean", ",,,bad,Float",
      "TagGroupDefinitions", ",,g,temp,,,n:point", ",,,on", "RelationDefinitions", ",,,feeds,Relation",
      "RuleDefinitions", ",r,,on,,,,,a:B", ",,g", ",,,feeds,Relation"));
    String b = tmp.getRoot() + "/b.csv";
    String c = tmp.getRoot() + "/c.csv";
    // The first new dictionary imports in.csv and exports b. A second new dictionary, named
    // SmartTagDictionary1 because SmartTagDictionary already exists, imports b and exports c.
    // Equal bytes in b and c show that an import followed by an export is stable.
    String out = run("New", "2", "2", "Import", "y", in.toString(), "Export", b, "New", "2", "3", "Import", "y", b, "Export", c);
    assertTrue(out.contains("! Row 5: Float is not a tag type of a CSV file."));
    assertTrue(out.contains("2 tag definitions\n1 tag group definitions\n1 relation definitions\n1 tag rules\n"));
    assertTrue(read(b).contains("\r\n,,,temp,Double,,n:point,n:equip,a:B c:D,n:parent,n:site,celsius\r\n"));
    // Short input rows come out padded to 12 columns; for example, ",r,,on,,,,,a:B" has 9 fields
    // and gains three empty ones.
    assertTrue(read(b).contains("\r\n,r,,on,,,,,a:B,,,\r\n,,g,,,,,,,,,\r\n,,,feeds,Relation,,,,,,,\r\n"));
    assertEquals(read(b), read(c));
    assertEquals("x", dictionary("SmartTagDictionary1").getNamespace());
  }

  @Test
  public void failedOrRefusedImportLeavesTheDictionary()
  {
    importCsv("example/acme.csv");
    // The first Import is refused with "n". The next two are answered "y" and each asks for a
    // file: one name is missing and one is not a .csv file.
    String out = run("Import", "n", "Import", "y", tmp.getRoot() + "/none.csv", "Import", "y", "example/acme.txt");
    // Counts the file prompts: the two accepted imports each show one, the refused import none.
    assertEquals(2, out.split("Open \\(").length - 1);
    assertTrue(out.contains("! " + tmp.getRoot() + "/none.csv (No such file or directory)"));
    assertTrue(out.contains("! File must be a csv file!"));
    // Neither the failure nor the refusal changed the tag definitions that acme.csv left in the
    // dictionary.
    assertEquals(2, dictionary("TagDictionary").getTagDefinitions().size());
  }

  @Test
  public void importReloadsTheStandardDictionaryKeepingDataPolicies()
  {
    // "1" selects the Niagara dictionary, whose Import reloads its standard definitions instead of
    // asking for a file.
    assertTrue(run("1", "Import", "y").contains("NiagaraTagDictionary was reloaded from its standard definitions."));
    BComponent tags = dictionary("NiagaraTagDictionary").get(BTagDictionary.tagDefinitions).asComponent();
    // Adds a child to the standard point tag and deletes the standard device tag, so the next
    // reload has something to restore.
    tags.get("point").asComponent().add("dataPolicy", BString.make("keep"));
    tags.remove("device");
    // The first reload restores device; the second finds nothing changed and reports the
    // dictionary up to date.
    String out = run("Import", "y", "Import", "y");
    assertTrue(out.contains("reloaded") && out.contains("NiagaraTagDictionary is up to date."));
    tags = dictionary("NiagaraTagDictionary").get(BTagDictionary.tagDefinitions).asComponent();
    assertEquals("keep", tags.get("point").asComponent().get("dataPolicy").toString());
    assertNotNull(tags.get("device"));
  }

  @Test
  public void tagGroupReportAddsGroupsAndRemovesTags()
  {
    importCsv("example/acme.csv");
    BComponent ahu1 = drivers.get("AHU1").asComponent();
    BComponent ahu2 = drivers.get("AHU2").asComponent();
    // acme:equip is stored under the escaped slot name and given a String in place of its marker,
    // so AHU1 carries a customised value of that tag.
    ahu1.remove("acme$3aequip");
    ahu1.add("acme$3aequip", BString.make("not the default"));
    // Cancel, then OK with no box checked, change nothing; then AHU1 takes the group, AHU2 loses its tags
    String out = run("Tag Group Report", "y", "y", "y", "y", "n", "Tag Group Report", "", "", "", "", "y",
      "Tag Group Report", "y", "n", "n", "y", "y", "Tag Group Report");
    // AHU1's choice appears in three reports. The fourth report leaves it out because AHU1 already
    // has a relation to the group, and AHU2 no longer has the group's tags.
    assertEquals(3, out.split("/Drivers/AHU1: tag group ahuGroup").length - 1);
    assertFalse(out.contains("VAV1"));
    // AHU1 gets one relation and loses its marker acme:ahu, yet keeps its customised acme:equip;
    // AHU2 gets no relation and loses both tags.
    assertEquals(1, ahu1.getChildren(BRelation.class).length);
    assertNull(ahu1.get("acme$3aahu"));
    assertNotNull(ahu1.get("acme$3aequip"));
    assertEquals(0, ahu2.getChildren(BRelation.class).length);
    assertNull(ahu2.get("acme$3aahu"));
    assertNull(ahu2.get("acme$3aequip"));
    assertTrue(out.contains("nothing to do"));
  }

  @Test
  public void tagGroupReportKeepsACustomisedTagThatAnUnselectedGroupRemoves() throws Exception
  {
    Path in = tmp.getRoot().toPath().resolve("two.csv");
    Files.writeString(in, String.join("\n", "namespace,acme", "TagDefinitions", ",,,ahu,Marker", ",,,equip,Marker",
      "TagGroupDefinitions", ",,ahuGroup,ahu", ",,,equip", ",,equipGroup,equip"));
    BComponent ahu1 = drivers.get("AHU1").asComponent();
    ahu1.remove("acme$3aequip");
    ahu1.add("acme$3aequip", BString.make("not the default"));
    // AHU1 takes ahuGroup and not equipGroup, whose tags go
    importCsv(in.toString());
    run("Tag Group Report", "y", "n", "n", "y", "", "", "", "", "", "", "y");
    assertEquals(1, ahu1.getChildren(BRelation.class).length);
    // The customised String survives even though the unselected equipGroup would remove
    // acme:equip.
    assertEquals("not the default", ahu1.get("acme$3aequip").toString());
  }

  private String run(String... answers)
  {
    PrintStream out = System.out;
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    // The answers become one newline-separated input, which open() reads until it returns.
    System.setIn(new ByteArrayInputStream(String.join("\n", answers).getBytes()));
    // Autoflush makes sure everything printed is in the buffer when it is read below.
    System.setOut(new PrintStream(text, true));
    manager.open(service);
    System.setOut(out);
    return text.toString();
  }

  private void importCsv(String file)
  {
    // Creates the dictionary that dictionary("TagDictionary") finds, gives it namespace acme, then
    // imports the given file into it.
    run("New", "1", "2", "Edit", "", "acme", "Import", "y", file);
  }

  private BTagDictionary dictionary(String name)
  {
    return (BTagDictionary) service.get(name);
  }

  private MgrController.IMgrCommand command(String label)
  {
    // Returns the first command whose label matches exactly, or null when no command matches.
    for (MgrController.IMgrCommand command : manager.getController().getCommands())
      if (command.getLabel().equals(label)) return command;
    return null;
  }

  private List<ImportUtil.ResultInfo> export(BTagDictionary dictionary, String file)
  {
    // Calls the exporter directly with a file ord inside the temporary folder, without going
    // through the console.
    return ExportUtil.ExportTagDictionary(dictionary, BOrd.make("file:" + tmp.getRoot() + '/' + file));
  }

  private static BAnd and(BTagRuleCondition... conditions)
  {
    // Adds the given conditions as children of a new And, in argument order; and() with no
    // arguments gives an empty And.
    BAnd and = new BAnd();
    for (BTagRuleCondition condition : conditions)
      and.add("c?", condition);
    return and;
  }

  private static String read(String file) throws Exception
  {
    // Files.readString decodes the whole file as UTF-8.
    return Files.readString(Path.of(file));
  }
}
