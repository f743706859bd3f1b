/*
 * Holds the layout and behaviour settings of one field as a serializable bean: scalar settings are
 * stored as given, while the three text-list settings (label, tooltip, promptText) live in lists
 * that only init assigns. Both constructors run init first, so a no-argument instance starts with
 * empty strings, 0 for the Integer positions and empty lists. The full constructor then overwrites
 * every scalar and copies the array elements into those fresh lists. Array getters hand out new
 * arrays built from the lists, and array setters clear and refill the same lists, so no caller
 * ever holds an internal list.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Version field descriptor
 */
public class VerField implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the current value fail to deserialize with InvalidClassException. Deserialization runs
	 * neither constructor nor init, so field values then come only from the stream.
	 */
	private static final long serialVersionUID = -1841923181L;
	private String fieldname;

	private String textcharMax;

	/**
	 * column, row and labelColumn are Integer rather than int, so they can hold null after the
	 * constructor or a setter even though init sets them to 0; unboxing such a null throws
	 * NullPointerException.
	 */
	private Integer column;

	private Integer row;

	private String expansion;

	private String enrichmentChar;

	private String dropDown;

	private String selection;

	private String popupControl;

	private String caseConv;

	private String displayType;

	private String hyperLink;

	/**
	 * label, tooltip and promptText are ArrayLists that keep element order, duplicates and null
	 * elements; because only init assigns them, the constructor and setters always fill the same
	 * list instances.
	 */
	private List<String> label;

	private List<String> tooltip;

	private String hotValidate;

	private String hotField;

	private String webValidate;

	private String enrichment;

	private String attribs;

	private String actualFieldName;

	private String automfield;

	private String automOldContent;

	private String mandatory;

	private String automNewContent;

	private String rightAdjField;

	private String rekeyField;

	private String validationRtn;

	private String noInputnoChange;

	private String enriColumn;

	private String promptColumn;

	private String iDescriptor;

	private List<String> promptText;

	private Integer labelColumn;

	private String layoutType;

	/**
	 * Every argument replaces the default that init set, so passing null for a String or Integer
	 * stores null rather than keeping the empty or zero default. The three array arguments are
	 * copied element by element, and a null array makes Collections.addAll throw
	 * NullPointerException, so construction fails. For example, label {"A","B"} gives a
	 * two-element list that later changes to the caller's array do not affect.
	 */
	public VerField(String fieldname, String textcharMax, Integer column
			, Integer row, String expansion, String enrichmentChar, String dropDown
			, String selection, String popupControl, String caseConv, String displayType
			, String hyperLink, String[] label, String[] tooltip, String hotValidate
			, String hotField, String webValidate, String enrichment, String attribs
			, String actualFieldName, String automfield, String automOldContent, String mandatory
			, String automNewContent, String rightAdjField, String rekeyField, String validationRtn
			, String noInputnoChange, String enriColumn, String promptColumn, String iDescriptor
			, String[] promptText, Integer labelColumn, String layoutType) {
		super();

		// init must run before the assignments below because it creates the lists that
		// Collections.addAll fills; without it the first addAll would hit a null list.
		this.init();

		this.fieldname = fieldname;
		this.textcharMax = textcharMax;
		this.column = column;
		this.row = row;
		this.expansion = expansion;
		this.enrichmentChar = enrichmentChar;
		this.dropDown = dropDown;
		this.selection = selection;
		this.popupControl = popupControl;
		this.caseConv = caseConv;
		this.displayType = displayType;
		this.hyperLink = hyperLink;
		// Only the elements are taken, not the array itself, so writing into the caller's array
		// afterwards leaves this field unchanged.
		Collections.addAll(this.label, label);
		Collections.addAll(this.tooltip, tooltip);
		this.hotValidate = hotValidate;
		this.hotField = hotField;
		this.webValidate = webValidate;
		this.enrichment = enrichment;
		this.attribs = attribs;
		this.actualFieldName = actualFieldName;
		this.automfield = automfield;
		this.automOldContent = automOldContent;
		this.mandatory = mandatory;
		this.automNewContent = automNewContent;
		this.rightAdjField = rightAdjField;
		this.rekeyField = rekeyField;
		this.validationRtn = validationRtn;
		this.noInputnoChange = noInputnoChange;
		this.enriColumn = enriColumn;
		this.promptColumn = promptColumn;
		this.iDescriptor = iDescriptor;
		Collections.addAll(this.promptText, promptText);
		this.labelColumn = labelColumn;
		this.layoutType = layoutType;

	}

	/**
	 * Produces a descriptor holding only the defaults from init; anything beyond them has to come
	 * through the setters.
	 */
	public VerField() {
		super();

		init();
	}

	/**
	 * Gives every field a neutral value: empty strings, 0 for the three Integer positions and new
	 * empty lists. Because it reassigns the lists, running it again on a populated instance would
	 * drop all collected labels, tooltips and prompt texts.
	 */
	private void init() {
		this.fieldname = "";
		this.textcharMax = "";
		this.column = 0;
		this.row = 0;
		this.expansion = "";
		this.enrichmentChar = "";
		this.dropDown = "";
		this.selection = "";
		this.popupControl = "";
		this.caseConv = "";
		this.displayType = "";
		this.hyperLink = "";
		this.label = new ArrayList<>();
		this.tooltip = new ArrayList<>();
		this.hotValidate = "";
		this.hotField = "";
		this.webValidate = "";
		this.enrichment = "";
		this.attribs = "";
		this.actualFieldName = "";
		this.automfield = "";
		this.automOldContent = "";
		this.mandatory = "";
		this.automNewContent = "";
		this.rightAdjField = "";
		this.rekeyField = "";
		this.validationRtn = "";
		this.noInputnoChange = "";
		this.enriColumn = "";
		this.promptColumn = "";
		this.iDescriptor = "";
		this.promptText = new ArrayList<>();
		this.labelColumn = 0;
		this.layoutType = "";
	}


	public String getFieldname() {
		return fieldname;
	}

	public String getTextcharMax() {
		return textcharMax;
	}

	public Integer getColumn() {
		return column;
	}

	public Integer getRow() {
		return row;
	}

	public String getExpansion() {
		return expansion;
	}

	public String getEnrichmentChar() {
		return enrichmentChar;
	}

	public String getDropDown() {
		return dropDown;
	}

	public String getSelection() {
		return selection;
	}

	public String getPopupControl() {
		return popupControl;
	}

	public String getCaseConv() {
		return caseConv;
	}

	public String getDisplayType() {
		return displayType;
	}

	public String getHyperLink() {
		return hyperLink;
	}

	/**
	 * Builds a new array from the current list on each call, as getTooltip and getPromptText also
	 * do. With no labels the result is an empty array, never null, and writing into the returned
	 * array does not change this object.
	 */
	public String[] getLabel() {
		return label.toArray(new String[0]);
	}

	public String[] getTooltip() {
		return tooltip.toArray(new String[0]);
	}

	public String getHotValidate() {
		return hotValidate;
	}

	public String getHotField() {
		return hotField;
	}

	public String getWebValidate() {
		return webValidate;
	}

	public String getEnrichment() {
		return enrichment;
	}

	public String getAttribs() {
		return attribs;
	}

	public String getActualFieldName() {
		return actualFieldName;
	}

	public String getAutomfield() {
		return automfield;
	}

	public String getAutomOldContent() {
		return automOldContent;
	}

	public String getMandatory() {
		return mandatory;
	}

	public String getAutomNewContent() {
		return automNewContent;
	}

	public String getRightAdjField() {
		return rightAdjField;
	}

	public String getRekeyField() {
		return rekeyField;
	}

	public String getValidationRtn() {
		return validationRtn;
	}

	public String getNoInputnoChange() {
		return noInputnoChange;
	}

	public String getEnriColumn() {
		return enriColumn;
	}

	public String getPromptColumn() {
		return promptColumn;
	}

	public String getIDescriptor() {
		return iDescriptor;
	}

	public String[] getPromptText() {
		return promptText.toArray(new String[0]);
	}

	public Integer getLabelColumn() {
		return labelColumn;
	}

	public String getLayoutType() {
		return layoutType;
	}


	/**
	 * Scalar setters store the argument as is, with no trimming, length check or null check, so
	 * either an empty string or null is possible afterwards.
	 */
	public void setFieldname(String newFieldname) {
		fieldname = newFieldname;
	}

	public void setTextcharMax(String newTextcharMax) {
		textcharMax = newTextcharMax;
	}

	public void setColumn(Integer newColumn) {
		column = newColumn;
	}

	public void setRow(Integer newRow) {
		row = newRow;
	}

	public void setExpansion(String newExpansion) {
		expansion = newExpansion;
	}

	public void setEnrichmentChar(String newEnrichmentChar) {
		enrichmentChar = newEnrichmentChar;
	}

	public void setDropDown(String newDropDown) {
		dropDown = newDropDown;
	}

	public void setSelection(String newSelection) {
		selection = newSelection;
	}

	public void setPopupControl(String newPopupControl) {
		popupControl = newPopupControl;
	}

	public void setCaseConv(String newCaseConv) {
		caseConv = newCaseConv;
	}

	public void setDisplayType(String newDisplayType) {
		displayType = newDisplayType;
	}

	public void setHyperLink(String newHyperLink) {
		hyperLink = newHyperLink;
	}

	/**
	 * Replaces rather than appends, because clear runs first. For example, calling setLabel({"X"})
	 * after constructing with label {"A","B"} leaves just X. A null array clears the list and then
	 * throws NullPointerException from Collections.addAll, leaving no labels.
	 */
	public void setLabel(String[] newLabel) {
		label.clear();
		Collections.addAll(label, newLabel);
	}

	public void setTooltip(String[] newTooltip) {
		tooltip.clear();
		Collections.addAll(tooltip, newTooltip);
	}

	public void setHotValidate(String newHotValidate) {
		hotValidate = newHotValidate;
	}

	public void setHotField(String newHotField) {
		hotField = newHotField;
	}

	public void setWebValidate(String newWebValidate) {
		webValidate = newWebValidate;
	}

	public void setEnrichment(String newEnrichment) {
		enrichment = newEnrichment;
	}

	public void setAttribs(String newAttribs) {
		attribs = newAttribs;
	}

	public void setActualFieldName(String newActualFieldName) {
		actualFieldName = newActualFieldName;
	}

	public void setAutomfield(String newAutomfield) {
		automfield = newAutomfield;
	}

	public void setAutomOldContent(String newAutomOldContent) {
		automOldContent = newAutomOldContent;
	}

	public void setMandatory(String newMandatory) {
		mandatory = newMandatory;
	}

	public void setAutomNewContent(String newAutomNewContent) {
		automNewContent = newAutomNewContent;
	}

	public void setRightAdjField(String newRightAdjField) {
		rightAdjField = newRightAdjField;
	}

	public void setRekeyField(String newRekeyField) {
		rekeyField = newRekeyField;
	}

	public void setValidationRtn(String newValidationRtn) {
		validationRtn = newValidationRtn;
	}

	public void setNoInputnoChange(String newNoInputnoChange) {
		noInputnoChange = newNoInputnoChange;
	}

	public void setEnriColumn(String newEnriColumn) {
		enriColumn = newEnriColumn;
	}

	public void setPromptColumn(String newPromptColumn) {
		promptColumn = newPromptColumn;
	}

	public void setIDescriptor(String newIDescriptor) {
		iDescriptor = newIDescriptor;
	}

	/**
	 * Uses the same clear-then-copy order as setLabel; the list stays the instance init created,
	 * and the caller's array is not kept.
	 */
	public void setPromptText(String[] newPromptText) {
		promptText.clear();
		Collections.addAll(promptText, newPromptText);
	}

	public void setLabelColumn(Integer newLabelColumn) {
		labelColumn = newLabelColumn;
	}

	public void setLayoutType(String newLayoutType) {
		layoutType = newLayoutType;
	}

}
