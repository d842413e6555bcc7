package com.tridium.tagdictionary.util;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.tagdictionary.BTagGroupInfo;

/**
 * Utilities of the tag dictionary module.
 *
 */
public final class TagDictionaryUtil
{
  /**
   * A component that can take a tag group, with the user's choices: add the group, remove its tags.
   */
  public static class ComponentTagGroupChoices
  {
    /** Create choices for a component and a tag group, none selected. */
    public ComponentTagGroupChoices(BComponent component, BTagGroupInfo tagGroupInfo)
    {
      this.component = component;
      this.tagGroupInfo = tagGroupInfo;
    }

    /**
     * Decode the component that BTagDictionaryService.tagsToTagGroup() returned: each child names
     * a component and a tag group by ord. A component's choices stay adjacent.
     *
     * @param info component returned by tagsToTagGroup()
     * @param base component the ords are resolved against
     * @return a choice per component and tag group
     */
    public static List<ComponentTagGroupChoices> decodeFromComponent(BComponent info, BComponent base)
    {
      List<ComponentTagGroupChoices> choices = new ArrayList<>();
      for (BComponent choice : info.getChildren(BComponent.class))
      {
        choices.add(new ComponentTagGroupChoices(
          ((BOrd) choice.get("component")).get(base).asComponent(),
          (BTagGroupInfo) ((BOrd) choice.get("tagGroup")).get(base)));
      }
      return choices;
    }

    /** @return the component */
    public BComponent getComponent()
    {
      return component;
    }

    /** @return the tag group */
    public BTagGroupInfo getTagGroupInfo()
    {
      return tagGroupInfo;
    }

    /** @return true to add the tag group to the component */
    public boolean isSelected()
    {
      return selected;
    }

    /** @param selected true to add the tag group to the component */
    public void setSelected(boolean selected)
    {
      this.selected = selected;
    }

    /** @return true to remove the group's tags from the component */
    public boolean isRemoveTags()
    {
      return removeTags;
    }

    /** @param removeTags true to remove the group's tags from the component */
    public void setRemoveTags(boolean removeTags)
    {
      this.removeTags = removeTags;
    }

    private final BComponent component;
    private final BTagGroupInfo tagGroupInfo;
    private boolean selected;
    private boolean removeTags;
  }
}
