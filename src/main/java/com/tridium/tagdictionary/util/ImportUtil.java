/*
 * Imports a tag dictionary from CSV. ImportTagDictionary reads the file line by line into a new
 * instance of the target's own type and hands each data row, with its current section, to
 * importRow. Only after the whole file has been read does it copy the built folders over the
 * target through updateTagDictionary. importRow builds tag, tag group, relation and rule
 * definitions, uses makeValidity for the conditions in columns 6 to 10, and returns the group or
 * rule that later rows extend. A caller can keep user data policies over a replacement by calling
 * saveDataPolicyInfo before updateTagDictionary and restoreDataPolicies after it, and equivalent
 * compares with a standard dictionary while ignoring those policies.
 */
package com.tridium.tagdictionary.util;

import com.tridium.tagdictionary.condition.BAnd;
import com.tridium.tagdictionary.condition.BBooleanFilter;
import com.tridium.tagdictionary.condition.BHasAncestor;
import com.tridium.tagdictionary.condition.BHasRelation;
import com.tridium.tagdictionary.condition.BIsTypeCondition;
import com.tridium.tagdictionary.condition.BOr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.baja.file.types.text.BCsvFile;
import javax.baja.gx.BColor;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.tag.TagInfo;
import javax.baja.tagdictionary.BRelationInfo;
import javax.baja.tagdictionary.BSimpleTagInfo;
import javax.baja.tagdictionary.BSmartTagDictionary;
import javax.baja.tagdictionary.BTagDictionary;
import javax.baja.tagdictionary.BTagGroupInfo;
import javax.baja.tagdictionary.BTagInfo;
import javax.baja.tagdictionary.BTagRule;
import javax.baja.tagdictionary.BTagRuleCondition;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * Utility class for Importing Tag Dictionary data from a CSV file written as ExportUtil writes it,
 * and for reloading a standard Tag Dictionary.
 *
 */
public final class ImportUtil
  implements ImportExportConst
{

////////////////////////////////////////////////////////////////////////////////////////////////
//  Public Methods
////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Imports Tag Dictionary data from a CSV file, replacing the dictionary's definitions.
   *
   * @param dictionary Tag Dictionary to fill.
   * @param file CSV file to read.
   * @return ArrayList of ResultInfo entries indicating the results of the Import process.
   */
  public static ArrayList<ResultInfo> ImportTagDictionary(BTagDictionary dictionary, BOrd file)
  {
    ArrayList<ResultInfo> results = new ArrayList<>();
    BObject inFile = file.resolve(dictionary).get();
    // Anything other than a CSV file ends the import at once with a single red line, and the
    // dictionary stays unchanged.
    if (!(inFile instanceof BCsvFile))
    {
      results.add(ResultInfo.make(lex.getText("import.notCsv"), BColor.red));
      return results;
    }

    // Rows are built into a fresh dictionary of the same type, so a read error that returns early
    // leaves the target untouched. The namespace is copied so that a file without a namespace row
    // keeps the target's namespace.
    BTagDictionary imported = (BTagDictionary) dictionary.getType().getInstance();
    imported.setNamespace(dictionary.getNamespace());
    // Counters share their index with PROCESS_KEYS: 0 tags, 1 tag groups, 2 relations, 3 rules.
    int[] counts = new int[PROCESS_KEYS.length];
    try (BufferedReader in = new BufferedReader(
      new InputStreamReader(((BCsvFile) inFile).getInputStream(), StandardCharsets.UTF_8)))
    {
      String section = "";
      BComponent current = null;
      int lineNumber = 0;
      for (String line = in.readLine(); line != null; line = in.readLine())
      {
        lineNumber++;
        // A limit of -1 keeps trailing empty fields, and copyOf pads with nulls to exactly twelve
        // columns (the loop below turns them into "") or drops any extra columns. For example,
        // "a,,b" becomes a, "", b and nine more "".
        String[] row = Arrays.copyOf(line.split(",", -1), 12);
        for (int i = 0; i < row.length; i++)
          if (row[i] == null) row[i] = "";

        // comments, blank rows and the two header rows
        if (row[0].startsWith("#") || String.join("", row).isEmpty() ||
            row[0].equals("Section") || row[6].equals("Validity Rules"))
          continue;
        // A namespace row may appear anywhere and overrides the namespace copied above; the last
        // one wins.
        if (row[0].equals("namespace"))
          imported.setNamespace(row[1]);
        else if (!row[0].isEmpty())
        {
          // Any other non-empty first column starts a section. Clearing current keeps the new
          // section's rows from extending the previous section's group or rule.
          section = row[0];
          current = null;
        }
        else
        {
          // A row that throws is reported and skipped, and reading goes on. Because the assignment
          // does not happen, current keeps the value it had before this row.
          try
          {
            current = importRow(imported, section, row, current, counts);
          }
          catch (Exception e)
          {
            // lineNumber counts every physical line, including comments, blank lines and headers,
            // so it matches the line in the file.
            results.add(ResultInfo.make(lex.getText("import.badRow",
                new Object[] { Integer.valueOf(lineNumber), e.getMessage() }), BColor.red));
          }
        }
      }
    }
    catch (IOException e)
    {
      // On an I/O error only the message is returned, and the partly built dictionary is
      // discarded.
      results.add(ResultInfo.make(e.getMessage(), BColor.red));
      return results;
    }

    updateTagDictionary(imported, dictionary, BTagDictionary.importContext);
    // Only non-zero counts are reported; for example, counts {3, 0, 1, 0} give one line for tags
    // and one for relations.
    for (int i = 0; i < counts.length; i++)
      if (counts[i] > 0)
        results.add(ResultInfo.make(lex.getText(PROCESS_KEYS[i], new Object[] { Integer.valueOf(counts[i]) }), BColor.black));
    results.add(ResultInfo.make(lex.getText("import.wasImported",
        new Object[] { dictionary.getName(), ((BCsvFile) inFile).getFileName() }), BColor.black));
    return results;
  }

  /**
   * Tells whether a dictionary holds the same definitions as its standard one; data policies,
   * the user's own, do not count.
   */
  public static boolean equivalent(BTagDictionary dictionary, BTagDictionary standard)
  {
    for (Property folder : FOLDERS)
    {
      // A folder the dictionary lacks, such as tagRules on a dictionary without it, is skipped and
      // so counts as matching.
      BValue definitions = dictionary.get(folder);
      if (definitions == null) continue;
      // The policies are removed from a copy so that the dictionary itself keeps them. The
      // standard's folder is compared as it is.
      BComponent copy = (BComponent) definitions.newCopy();
      for (BComponent definition : copy.getChildren(BComponent.class))
        definition.remove(DATA_POLICY);
      if (!copy.equivalent(standard.get(folder))) return false;
    }
    return true;
  }

  /**
   * Saves the data policies of a dictionary's tag definitions into the list, and returns it.
   */
  public static ArrayList<DataPolicyInfo> saveDataPolicyInfo(BTagDictionary dictionary, ArrayList<DataPolicyInfo> saved)
  {
    for (TagInfo tag : dictionary.getTagDefinitions())
    {
      // Each policy is looked up as the dataPolicy slot of the definition, and a copy is kept so
      // that it outlives the definitions being replaced.
      BValue policy = ((BTagInfo) tag).get(DATA_POLICY);
      if (policy != null)
        saved.add(new DataPolicyInfo(tag.getName(), policy.newCopy()));
    }
    return saved;
  }

  /**
   * Replaces a dictionary's namespace and definitions with copies of the source's.
   */
  public static void updateTagDictionary(BTagDictionary source, BTagDictionary dictionary, Context cx)
  {
    // Each folder the source has is replaced by a copy, so the two dictionaries share no child
    // components. A folder the source lacks is left as it was.
    dictionary.setNamespace(source.getNamespace());
    for (Property folder : FOLDERS)
      if (source.get(folder) != null)
        dictionary.set(folder, source.get(folder).newCopy());
  }

  /**
   * Puts saved data policies back on the tag definitions that still exist.
   */
  public static void restoreDataPolicies(List<DataPolicyInfo> saved, BTagDictionary dictionary)
  {
    // Policies are matched to definitions by tag name; a policy whose tag is no longer defined is
    // dropped.
    BComponent tags = folder(dictionary, BTagDictionary.tagDefinitions);
    for (DataPolicyInfo info : saved)
    {
      BValue tag = tags.get(info.tagName);
      if (tag != null)
        tag.asComponent().add(DATA_POLICY, info.dataPolicy);
    }
  }

////////////////////////////////////////////////////////////////////////////////////////////////
//  Helper Methods
////////////////////////////////////////////////////////////////////////////////////////////////

  // A group's or rule's row starts the item that the next rows add to; it is returned.
  static BComponent importRow(BTagDictionary dictionary, String section, String[] row, BComponent current, int[] counts)
    throws Exception
  {
    // Column use depends on the section. A group or rule row that names a new item makes it
    // current, and following rows add tags, relations or groups to it. Tag and relation rows
    // return null because no later row extends them.
    switch (section)
    {
      case "TagDefinitions":
        // Column 4 gives the value type, column 5 an optional smart tag type, columns 6 to 10 the
        // validity, column 11 a unit for the facets, and column 3 the name.
        BTagInfo tag = makeTag(row[4], row[5]);
        tag.setValidity(makeValidity(row));
        if (!row[11].isEmpty())
          tag.add("defFacets", BFacets.make("units", BUnit.getUnit(row[11])));
        folder(dictionary, BTagDictionary.tagDefinitions).add(row[3], tag);
        counts[0]++;
        return null;
      case "TagGroupDefinitions":
        // A row may both start a group (column 2) and add its first tag (column 3). A tag row that
        // comes before any group row finds current null and fails, and the caller reports it as a
        // bad row.
        if (!row[2].isEmpty())
        {
          BTagGroupInfo group = new BTagGroupInfo();
          group.setValidity(makeValidity(row));
          folder(dictionary, BTagDictionary.tagGroupDefinitions).add(row[2], group);
          counts[1]++;
          current = group;
        }
        if (!row[3].isEmpty())
          current.add(row[3], tagRef(dictionary, row[3], ""));
        return current;
      case "RelationDefinitions":
        // An empty column 5 gives a plain BRelationInfo. A type name that is not registered makes
        // Sys.getType throw, and the row is reported.
        folder(dictionary, BTagDictionary.relationDefinitions).add(row[3],
            row[5].isEmpty() ? new BRelationInfo() : (BValue) Sys.getType(row[5]).getInstance());
        counts[2]++;
        return null;
      case "RuleDefinitions":
        // A rule's validity becomes its condition. Column 1 names the rule, and later rows with an
        // empty column 1 add to it.
        if (!row[1].isEmpty())
        {
          BTagRule rule = new BTagRule();
          rule.setCondition(makeValidity(row));
          folder(dictionary, BSmartTagDictionary.tagRules).add(row[1], rule);
          counts[3]++;
          current = rule;
        }
        // "Relation" in column 4 marks column 3 as a relation name; otherwise column 4 is the
        // tag's value type.
        if (row[4].equals("Relation"))
          folder(current, BTagRule.relations).add(row[3], new BRelationInfo());
        else if (!row[3].isEmpty())
          folder(current, BTagRule.tags).add(row[3], tagRef(dictionary, row[3], row[4]));
        // Column 2 adds a tag group to the rule, and it can share a row with a tag or relation.
        if (!row[2].isEmpty())
          folder(current, BTagRule.tagGroups).add(row[2], new BTagGroupInfo());
        return current;
      default:
        // A data row before any section row, where section is "", or under an unknown section name
        // fails here and is reported by the caller.
        throw new Exception(lex.getText("import.noSection"));
    }
  }

  static BComponent folder(BComponent parent, Property property)
  {
    return parent.get(property).asComponent();
  }

  static BTagInfo makeTag(String type, String smartType)
    throws Exception
  {
    // The smart type is instantiated before the value type is checked, so an unknown type name
    // still throws after it.
    BTagInfo tag = (BTagInfo) (smartType.isEmpty() ? new BSimpleTagInfo() : Sys.getType(smartType).getInstance());
    // The name is found in tagImportTypeStrings, and the type at the same index in tagImportTypes
    // gives a fresh default value, so the two arrays must stay in step.
    for (int i = 0; i < tagImportTypeStrings.length; i++)
    {
      if (tagImportTypeStrings[i].equals(type))
      {
        tag.setDefaultValue((BValue) tagImportTypes[i].getInstance());
        return tag;
      }
    }
    throw new Exception(type + lex.getText("export.invalidType"));
  }

  // A tag of a group or rule takes the value of the dictionary's definition of that name.
  static BTagInfo tagRef(BTagDictionary dictionary, String name, String type)
    throws Exception
  {
    // An empty type means Marker. A definition of the same name that is already imported overrides
    // the default value, so the file must list TagDefinitions before the groups and rules that use
    // them.
    BTagInfo tag = makeTag(type.isEmpty() ? "Marker" : type, "");
    BValue definition = folder(dictionary, BTagDictionary.tagDefinitions).get(name);
    if (definition instanceof BTagInfo)
      tag.setDefaultValue(((BTagInfo) definition).getDefaultValue());
    return tag;
  }

  // Several conditions are wrapped in one And, several isType types sit in one Or, none is baja:Component.
  static BTagRuleCondition makeValidity(String[] row)
  {
    // Conditions come from column 6 (tag filter), column 7 (ancestor filter), column 8
    // (space-separated types) and column 9 (relation id, with column 10 as its filter). For
    // example, filter "n:point" with types "a:X b:Y" gives And{filter, Or{isType a:X, isType
    // b:Y}}.
    List<BTagRuleCondition> conditions = new ArrayList<>();
    if (!row[6].isEmpty())
      conditions.add(filter(new BBooleanFilter(), row[6]));
    if (!row[7].isEmpty())
      conditions.add(filter(new BHasAncestor(), row[7]));
    // Trimming first lets stray spaces yield no types. Splitting on runs of spaces turns " a:X
    // b:Y " into two types.
    String[] types = row[8].trim().isEmpty() ? new String[0] : row[8].trim().split(" +");
    if (types.length == 1)
      conditions.add(isType(types[0]));
    else if (types.length > 1)
    {
      BOr or = new BOr();
      for (String type : types)
        or.add("isType?", isType(type));
      conditions.add(or);
    }
    // The relation condition is added only when column 9 is set; an empty column 10 gives it an
    // empty filter.
    if (!row[9].isEmpty())
    {
      BHasRelation hasRelation = new BHasRelation();
      hasRelation.setRelationId(row[9]);
      conditions.add(filter(hasRelation, row[10]));
    }

    // With no conditions the validity is isType baja:Component, meaning any component. A single
    // condition is returned without an And.
    if (conditions.isEmpty())
      return isType("baja:Component");
    if (conditions.size() == 1)
      return conditions.get(0);
    BAnd and = new BAnd();
    for (BTagRuleCondition condition : conditions)
      and.add("condition?", condition);
    return and;
  }

  static BBooleanFilter filter(BBooleanFilter condition, String filter)
  {
    condition.setFilter(filter);
    return condition;
  }

  static BIsTypeCondition isType(String type)
  {
    BIsTypeCondition condition = new BIsTypeCondition();
    condition.setObjectType(type);
    return condition;
  }

////////////////////////////////////////////////////////////////////////////////////////////////
//  Inner Classes
////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * A line of the results of an import or export, with its color.
   */
  public static final class ResultInfo
  {
    private ResultInfo(String info, BColor foreground)
    {
      this.info = info;
      this.foreground = foreground;
    }

    /** Make a result line; red for an error. */
    public static ResultInfo make(String info, BColor foreground)
    {
      return new ResultInfo(info, foreground);
    }

    /** @return the text */
    public String getInfo()
    {
      return info;
    }

    /** @return the color */
    public BColor getForeground()
    {
      return foreground;
    }

    private final String info;
    private final BColor foreground;
  }

  /**
   * The data policy that a user set on a tag definition, kept over a reload.
   */
  public static final class DataPolicyInfo
  {
    /**
     * restoreDataPolicies reads both fields directly, and the policy value is added as it is
     * stored.
     */
    DataPolicyInfo(String tagName, BValue dataPolicy)
    {
      this.tagName = tagName;
      this.dataPolicy = dataPolicy;
    }

    private final String tagName;
    private final BValue dataPolicy;
  }

////////////////////////////////////////////////////////////////////////////////////////////////
//  Fields
////////////////////////////////////////////////////////////////////////////////////////////////

  public static Lexicon lex = Lexicon.make("tagdictionary");

  /**
   * Slot name shared by equivalent, saveDataPolicyInfo and restoreDataPolicies.
   */
  static final String DATA_POLICY = "dataPolicy";

  /**
   * These are the definition folders that equivalent compares and updateTagDictionary copies, in
   * that order.
   */
  static final Property[] FOLDERS = {
    BTagDictionary.tagDefinitions,
    BTagDictionary.tagGroupDefinitions,
    BTagDictionary.relationDefinitions,
    BSmartTagDictionary.tagRules
  };

  /**
   * The index must match the counts slots incremented in importRow.
   */
  static final String[] PROCESS_KEYS = {
    "import.processTags",
    "import.processGroups",
    "import.processRelations",
    "import.processRules"
  };
}
