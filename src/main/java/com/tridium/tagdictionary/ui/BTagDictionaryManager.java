package com.tridium.tagdictionary.ui;

import com.tridium.tagdictionary.BNiagaraTagDictionary;
import com.tridium.tagdictionary.util.ImportUtil;
import com.tridium.tagdictionary.util.TagDictionaryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.baja.file.BFileSystem;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.space.BSpace;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelation;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.TagInfo;
import javax.baja.tagdictionary.BSmartTagDictionary;
import javax.baja.tagdictionary.BTagDictionary;
import javax.baja.tagdictionary.BTagDictionaryService;
import javax.baja.tagdictionary.BTagGroupInfo;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.file.ExtFileFilter;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.table.BTable;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTagDictionary;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Base tag dictionary manager.
 *
 */
public class BTagDictionaryManager
  extends BAbstractManager
{

  /**
   * Hidden action. Invoking it runs doUpdateCommands so command enable state follows the table
   * selection.
   */
  public static final Action updateCommands = newAction(Flags.HIDDEN, null);

  public void updateCommands()
  {
    invoke(updateCommands, null, null);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTagDictionaryManager.class);

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  protected MgrModel makeModel()
  {
    return new Model(this);
  }

  protected MgrController makeController()
  {
    return new Controller(this);
  }

  /***
   * Update enable status of child commands based on current selection.
   */
  public void doUpdateCommands()
  {
    // Row -1 means nothing is selected. Import and export need a selected dictionary, and the
    // report does not.
    boolean hasSelections = table.getSelection().getRow() != -1;
    importCmd.setEnabled(hasSelections);
    exportCmd.setEnabled(hasSelections);
  }

  /***
   * Factory for building tag dictionary used when fetching type of selected rows.
   *
   * @return null, this manager provides no tag dictionary
   */
  protected MgrTagDictionary makeTagDictionary()
  {
    // Without a tag dictionary, row types are not looked up through tags.
    return null;
  }

////////////////////////////////////////////////////////////////
// Model
////////////////////////////////////////////////////////////////

  /***
   * Inner model class used by this manager.
   */
  public static class Model
    extends MgrModel
  {
    /***
     * Create model for this manager.
     *
     * @param manager parent manager
     */
    public Model(BAbstractManager manager)
    {
      super(manager);
    }

    /**
     * Get the set of types automatically included in the display.
     *
     * @return an array of types of dictionaries to be managed
     */
    public Type[] getIncludeTypes()
    {
      return new Type[] { BTagDictionary.TYPE };
    }

    /**
     * Get the set of types that can be created in this view.
     *
     * @return the types that can be created in this view
     */
    public MgrTypeInfo[] getNewTypes()
    {
      // Both plain and smart tag dictionaries can be created, while the table shows every
      // BTagDictionary.
      return new MgrTypeInfo[] {
        MgrTypeInfo.make(BTagDictionary.TYPE),
        MgrTypeInfo.make(BSmartTagDictionary.TYPE)
      };
    }

    /**
     * Get the set of columns which are displayed in the manager table.
     *
     * @return an array of columns to be displayed
     */
    protected MgrColumn[] makeColumns()
    {
      return new MgrColumn[] {
        new MgrColumn.Path(2),
        new MgrColumn.Name(),
        new MgrColumn.Type(0),
        new MgrColumn.Prop(BTagDictionary.status),
        new MgrColumn.Prop(BTagDictionary.enabled, 3),
        new Prop(BTagDictionary.namespace, 1),
        new MgrColumn.Prop(BTagDictionary.faultCause)
      };
    }
  }

////////////////////////////////////////////////////////////////
// Controller
////////////////////////////////////////////////////////////////

  /***
   * Inner controller class used by this manager.
   */
  private class Controller
      extends MgrController
  {
    /***
     * Create controller for this manager.
     *
     * @param manager parent manager
     */
    public Controller(BAbstractManager manager)
    {
      super(manager);
      owner = manager;
      // The table is cached here so doUpdateCommands can read its selection.
      table = getModel().getTable();
      importCmd = new ImportCmd(manager);
      importCmd.setFlags(7);
      exportCmd = new ExportCmd(manager);
      exportCmd.setFlags(7);
      tagGroupReport = new TagGroupReport(manager);
      tagGroupReport.setFlags(7);
    }

    /**
     * Make the commands used by this controller.
     *
     * @return an array of commands
     */
    protected MgrController.IMgrCommand[] makeCommands()
    {
      // Manager-specific commands are placed after the base manager commands.
      return append(super.makeCommands(), makeMyCommands());
    }

    /***
     * Make manager specific commands
     *
     * @return specific commands added for this manager
     */
    private MgrController.IMgrCommand[] makeMyCommands()
    {
      return new MgrController.IMgrCommand[] {
          importCmd,
          exportCmd,
          tagGroupReport
      };
    } // end makeMyCommands()

    public void updateCommands()
    {
      // Import and export act on a selected dictionary. The tag group report works on the
      // manager's target, so it stays enabled.
      boolean hasSelections = getSelectedRows().length > 0;
      importCmd.setEnabled(hasSelections);
      exportCmd.setEnabled(hasSelections);
      tagGroupReport.setEnabled(true);
    }
  }

////////////////////////////////////////////////////////////////
// Prop
////////////////////////////////////////////////////////////////

  /**
   * Property column which gives no editor for the namespace property
   * while that property is readonly.
   */
  private static class Prop
    extends MgrColumn.Prop
  {
    /**
     * Construct prop column.
     *
     * @param property name of property
     * @param flags column flags
     */
    public Prop(Property property, int flags)
    {
      super(property, flags);
    }

    /**
     * Make editor for delegating editor to property field editor.
     *
     * @param rows target rows
     * @param col editor column
     * @param oldEditor current editor
     * @return new property field editor
     */
    public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor oldEditor)
    {
      // Only the first row's flags are checked. A readonly namespace gives no editor, so that
      // value cannot be edited in the table.
      if (props.length == 1 && props[0].equals(BTagDictionary.namespace))
        if ((rows[0].getTarget().getFlags(props[0]) & Flags.READONLY) != 0)
          return null;
      return toFieldEditor(rows, col, oldEditor, props);
    }
  }

////////////////////////////////////////////////////////////////
// TagGroupReport
////////////////////////////////////////////////////////////////

  /**
   * Tag group report command
   *
   */
  public class TagGroupReport
    extends MgrController.MgrCommand
  {
    public TagGroupReport(BWidget owner)
    {
      super(owner, BTagDictionary.TYPE.getModule().getLexicon(), "tagGroupReport");
    }

    public CommandArtifact doInvoke()
      throws Exception
    {
      return doTagGroupReport();
    }
  }

  public CommandArtifact doTagGroupReport()
  {
    BComponent target = getTarget();
    // The report only runs when the manager's target is the tag dictionary service. Any other
    // target does nothing and returns null.
    if (target instanceof BTagDictionaryService)
    {
      BTagDictionaryService tdService = (BTagDictionaryService) target;
      BComponent infoComp = tdService.tagsToTagGroup();
      try
      {
        List<TagDictionaryUtil.ComponentTagGroupChoices> ctgChoices = TagDictionaryUtil.ComponentTagGroupChoices.decodeFromComponent(infoComp, target);

        // No choices (null or empty) means nothing to apply. The user is told so and no component
        // is touched.
        if(ctgChoices == null || ctgChoices.isEmpty()) {
          BDialog.info(this, lex.getText("tagGroupReport.nothingToDo"));
          return null;
        }
        int results = TagDictionaryUiUtil.selectTagGroupChoicesFlat(this, ctgChoices, lex);

        // Changes are applied only when the dialog is confirmed with OK.
        if (results == BDialog.OK)
        {
          List<String> keepTags = new ArrayList<>();
          List<BTagGroupInfo> addTagGroup = new ArrayList<>();
          List<BTagGroupInfo> dontAddTagGroup = new ArrayList<>();
          for (int i = 0; i < ctgChoices.size(); i++)
          {
            TagDictionaryUtil.ComponentTagGroupChoices ctgChoice = ctgChoices.get(i);
            TagDictionaryUtil.ComponentTagGroupChoices nextCtgChoice = null;
            if (i + 1 < ctgChoices.size())
              nextCtgChoice = ctgChoices.get(i + 1);
            BComponent thisComp = ctgChoice.getComponent();
            // choices of one component are adjacent; apply them once the last one is reached
            boolean isComplete = false;
            if( (i+1) == ctgChoices.size()  ||
                ((nextCtgChoice != null) && (!thisComp.equals(nextCtgChoice.getComponent())) ) )
              isComplete = true;

            if (ctgChoice.isSelected())
              addTagGroup.add(ctgChoice.getTagGroupInfo());
            else
            {
              dontAddTagGroup.add(ctgChoice.getTagGroupInfo());
              // Unless the user chose to remove them, tags of an unselected group are kept, even
              // if a selected group or a later unselected group also lists them.
              if(!ctgChoice.isRemoveTags()) {
                for(TagInfo tagInfo : ctgChoice.getTagGroupInfo().getTagList())
                  keepTags.add(tagInfo.getTagId().getQName());
              }
            }
            if (isComplete)
            {
              // The component is leased and its slots loaded before any slot is read or removed.
              // loadSlots is repeated after each change so later lookups see the current slots.
              thisComp.lease();
              thisComp.loadSlots();
              for (BTagGroupInfo tagGroupInfo : addTagGroup)
              {
                if (tagGroupInfo instanceof Entity)
                {
                  Optional<BOrd> ord = tagGroupInfo.getOrdToEntity();
                  if (ord.isPresent())
                  {
                    // The group's ord is resolved against this component, and the relation stores
                    // the target's handle ord.
                    BOrd handleOrd = ord.get().get(thisComp).asComponent().getHandleOrd();
                    BRelation tgRelation = new BRelation(BNiagaraTagDictionary.TAG_GROUP_RELATION, handleOrd);
                    // A name ending in "?" makes the framework generate a unique slot name, so
                    // several tag group relations can coexist.
                    thisComp.add("r?", tgRelation);
                  }
                }
                thisComp.loadSlots();
                for (TagInfo tagInfo : tagGroupInfo.getTagList())
                {
                  String qName = tagInfo.getTagId().getQName();
                  if(!keepTags.contains(qName))
                  {
                    // Qualified tag names are escaped to match the slot names the tags are stored
                    // under.
                    String removeName = SlotPath.escape(qName);
                    BValue tagValue = thisComp.get(removeName);
                    if(tagValue != null)
                    {
                      // A tag is removed only when its value equals the group's default. The same
                      // qName with any other value is left on the component.
                      if(tagValue.equivalent(tagInfo.getDefaultValue()))
                        thisComp.remove(removeName);
                      else
                      {
                        // The tag holds a non-default value, so it stays, and adding it here also
                        // protects it from removal when an unselected group lists the same tag.
                        keepTags.add(qName);
                      }
                    }
                  }

                }
              }

              // Groups to add are handled before groups not to add, so tags kept there (value
              // differs from the default) are already in keepTags and survive this removal pass.
              thisComp.loadSlots();
              for (BTagGroupInfo tagGroupInfo : dontAddTagGroup)
              {
                for (TagInfo tagInfo : tagGroupInfo.getTagList())
                {
                  String qName = tagInfo.getTagId().getQName();
                  if (!keepTags.contains(qName))
                  {
                    String removeName = SlotPath.escape(qName);
                    if (thisComp.get(removeName) != null) {
                      thisComp.remove(removeName);
                    }
                  }
                }
              }
              // Reset per component so kept tags and chosen groups from one component never affect
              // the next.
              keepTags = new ArrayList<>();
              addTagGroup = new ArrayList<>();
              dontAddTagGroup = new ArrayList<>();
            }
          }
        }
      }
      catch(Exception e)
      {
        // Any exception stops the report. Components already processed keep their changes, and
        // nothing is shown to the user.
        e.printStackTrace();
      }
    }
    return null;
  }

////////////////////////////////////////////////////////////////
// ImportCmd
////////////////////////////////////////////////////////////////

  /***
   * Import CSV file into existing tag dictionary, overwrite existing if necessary.
   *
   */
  public class ImportCmd extends MgrController.MgrCommand
  {
    public ImportCmd(BWidget owner)
    {
      super(owner, BTagDictionary.TYPE.getModule().getLexicon(), "importDictionary");
    }

    public CommandArtifact doInvoke() throws Exception
    {
      return doImport(BTagDictionary.importContext);
    }
  }

////////////////////////////////////////////////////////////////
// ExportCmd
////////////////////////////////////////////////////////////////

  /***
   * Export tag dictionary to CSV file.
   *
   */
  public class ExportCmd extends MgrController.MgrCommand
  {
    /**
     * Construct with parent widget.
     */
    public ExportCmd(BWidget owner)
    {
      super(owner, BTagDictionary.TYPE.getModule().getLexicon(), "exportDictionary");
    }

    /**
     * Export tag dictionary to csv file.
     *
     * @return a CommandArtifact object
     * @throws Exception if the method fails
     * @see MgrController.MgrCommand#doInvoke()
     */
    public CommandArtifact doInvoke() throws Exception
    {
      return doExport(null);
    }
  }

////////////////////////////////////////////////////////////////
// Export Dictionary
////////////////////////////////////////////////////////////////

  /***
   * Export selected tag dictionary using file chooser.
   *
   * @param cx context
   * @return result of export
   */
  public CommandArtifact doExport(Context cx)
  {
    // The selected row is assumed to be a tag dictionary. The model only includes BTagDictionary
    // types.
    BComponent db = getModel().getTable().getSelectedComponent();
    return doExport((BTagDictionary)db, cx);
  }

  /***
   * Export given tag dictionary using file chooser.
   *
   * @param dictionary tag dictionary to export
   * @param cx context
   * @return result of export
   */
  public CommandArtifact doExport(BTagDictionary dictionary, Context cx)
  {
    BFileChooser chooser = BFileChooser.makeSave(owner);
    // The chooser starts in the folder of the dictionary's last import or export file.
    csvFile = dictionary.getImportDictionaryOrd();
    csvDir = csvFile.getParent();
    chooser.setCurrentDirectory(csvDir);
    chooser.addFilter(new ExtFileFilter("csv Files", new String[]{"csv", "CSV"}));
    BFileSystem system = BFileSystem.INSTANCE;
    if (system != null)
      chooser.setSpaces(new BSpace[] { system } );
    BOrd ord = chooser.show();
    if (ord == null) return null;
    csvDir = chooser.getCurrentDirectory();
    csvFile = ord;
    // The dictionary is leased at full depth before its import ord is changed and its contents are
    // written or replaced.
    dictionary.lease(Integer.MAX_VALUE);
    // The chosen file is stored on the dictionary so the next import or export starts from it.
    dictionary.setImportDictionaryOrd(csvFile);
    List<ImportUtil.ResultInfo> results = ExportUtil.ExportTagDictionary(dictionary, csvFile);
    displayResults(results);
    return null;
  }

////////////////////////////////////////////////////////////////
// Import Dictionary
////////////////////////////////////////////////////////////////

  /***
   * Import selected tag dictionary using file chooser.
   *
   * @param cx context
   * @return result of import
   */
  public CommandArtifact doImport(Context cx)
  {
    BComponent db = getModel().getTable().getSelectedComponent();
    return doImport((BTagDictionary) db, cx);
  }

  /***
   * Import given tag dictionary.
   * <p>
   * Standard tag dictionaries are reloaded from their standard dictionary without a file chooser.
   * Custom tag dictionaries start the file chooser at their last import location.
   *
   * @param dictionary to import to
   * @param cx context
   * @return result of import
   */
  public CommandArtifact doImport(BTagDictionary dictionary, Context cx)
  {
    // Import asks for confirmation on both paths because it overwrites the dictionary. Export does
    // not ask.
    int confirm = BDialog.confirm(owner, lex.getText("import.overwrite.areYouSure", new Object[] { dictionary.getName() }));
    if (confirm != BDialog.YES) return null;
    List<ImportUtil.ResultInfo> results;
    // A dictionary with a standard counterpart is reloaded from it with no file chooser. Otherwise
    // the user picks a CSV file.
    BTagDictionary newDictionary = dictionary.getStandardDictionary();
    if (newDictionary != null)
    {
      results = new ArrayList<>();
      // If the dictionary already matches its standard one, nothing is changed and only an
      // up-to-date message is reported.
      if (ImportUtil.equivalent(dictionary, newDictionary))
        results.add(
            ImportUtil.ResultInfo.make(lex.getText("import.uptodate", new Object[] { dictionary.getName() }), BColor.black)
        );
      else
      {
        // Data policies are saved before the update and restored after it. Restoring must come
        // after updateTagDictionary so the reload does not leave them replaced.
        ArrayList<ImportUtil.DataPolicyInfo> savedDataPolicies = ImportUtil.saveDataPolicyInfo(dictionary, new ArrayList<>());
        ImportUtil.updateTagDictionary(newDictionary, dictionary, BTagDictionary.importContext);
        ImportUtil.restoreDataPolicies(savedDataPolicies, dictionary);
        results.add(ImportUtil.ResultInfo.make(lex.getText("import.reloaded", new Object[] { dictionary.getName() }), BColor.black));
      }
    }
    //
    // Custom dictionary open CSV
    else
    {
      BFileChooser chooser = BFileChooser.makeOpen(owner);
      csvFile = dictionary.getImportDictionaryOrd();
      csvDir = csvFile.getParent();
      chooser.setCurrentDirectory(csvDir);
      chooser.addFilter(new ExtFileFilter("csv Files", new String[]{"csv", "CSV"}));
      BFileSystem system = BFileSystem.INSTANCE;
      if (system != null)
        chooser.setSpaces(new BSpace[] { system } );
      BOrd ord = chooser.show();
      if (ord == null) return null;
      csvDir = chooser.getCurrentDirectory();
      csvFile = ord;
      dictionary.lease(Integer.MAX_VALUE);
      dictionary.setImportDictionaryOrd(csvFile);
      results = ImportUtil.ImportTagDictionary(dictionary, csvFile);
    }
    displayResults(results);
    return null;
  }

////////////////////////////////////////////////////////////////
// Results
////////////////////////////////////////////////////////////////

  /***
   * Display results after import or export of tag dictionary using a dialog box.
   *
   * @param results result messages
   */
  public void displayResults(List<ImportUtil.ResultInfo> results)
  {
    // One column, so each result message sits on its own row in order.
    BGridPane pane = new BGridPane(1);
    boolean hasError = false;
    for(ImportUtil.ResultInfo result : results)
    {
      BLabel infoLabel = new BLabel(result.getInfo(), BHalign.left);
      infoLabel.setForeground(BBrush.makeSolid(result.getForeground()));
      pane.add(null, infoLabel);
      // Any red result line turns the results dialog into an error dialog.
      if (result.getForeground().equals(BColor.red)) hasError = true;
    }
    pane.computePreferredSize();
    if (hasError)
      BDialog.error(owner, "Results", pane);
    else
      BDialog.info(owner, "Results", pane);
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private static final Lexicon lex = Lexicon.make("tagdictionary");

  private BWidget owner;
  private BTable table;
  /**
   * Static fields, so the last chosen folder and file are shared by all instances of this manager.
   */
  static BOrd csvDir;
  static BOrd csvFile;
  private ImportCmd importCmd;
  private ExportCmd exportCmd;
  private TagGroupReport tagGroupReport;
}
