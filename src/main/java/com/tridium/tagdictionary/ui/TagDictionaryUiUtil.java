package com.tridium.tagdictionary.ui;

import com.tridium.tagdictionary.util.TagDictionaryUtil;

import java.util.List;

import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;

/**
 * User interface utilities of the tag dictionary module.
 *
 */
public final class TagDictionaryUiUtil
{
  /**
   * Let the user choose, in one flat pane, for each component and tag group whether to add the
   * group and whether to remove its tags. On OK the choices are updated.
   *
   * @param owner owner of the dialog
   * @param choices choices to show and update
   * @param lex lexicon of the texts
   * @return the dialog's answer, BDialog.OK or BDialog.CANCEL
   */
  public static int selectTagGroupChoicesFlat(BWidget owner, List<TagDictionaryUtil.ComponentTagGroupChoices> choices, Lexicon lex)
  {
    BGridPane pane = new BGridPane(3);
    for (TagDictionaryUtil.ComponentTagGroupChoices choice : choices)
    {
      pane.add(null, new BLabel(lex.getText("tagGroupReport.choice",
        new Object[] { choice.getComponent().getSlotPath(), choice.getTagGroupInfo().getName() }), BHalign.left));
      pane.add(null, new BCheckBox(lex.getText("tagGroupReport.addGroup"), choice.isSelected()));
      pane.add(null, new BCheckBox(lex.getText("tagGroupReport.removeTags"), choice.isRemoveTags()));
    }
    int result = BDialog.open(owner, lex.getText("tagGroupReport.label"), pane, BDialog.OK | BDialog.CANCEL);
    if (result == BDialog.OK)
    {
      BCheckBox[] boxes = pane.getChildren(BCheckBox.class);
      for (int i = 0; i < choices.size(); i++)
      {
        choices.get(i).setSelected(boxes[2 * i].isSelected());
        choices.get(i).setRemoveTags(boxes[2 * i + 1].isSelected());
      }
    }
    return result;
  }
}
