/*
 * Converts screen field definitions between the VerField data object and three multi-value record
 * forms: jVar through a new JVarUtils, jVarClient through the JVarClientUtils singleton, and
 * JDynArray through the JDynUtils singleton. The 34 index constants give the 1-based position of
 * each property, and every reader and writer for every form uses those same positions. Each form
 * offers the same shapes: this instance's own fields, a single VerField at top level, a VerField
 * nested inside fieldNum or one level deeper, and lists or arrays of VerField. Lists and arrays
 * pass through temporary converter instances built by the dataTo and dataFrom copy helpers.
 * Nesting a single VerField, or a non-empty list or array of them, at value depth ends in
 * InvalidNestLevelException through illegalNestLevel. The single-VerField readers borrow this
 * instance's label, tooltip and promptText lists as scratch buffers.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.VerField;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One instance plays two roles. It holds one field definition's 34 properties, filled by its
 * constructors or setters and written out by the no-argument toJVar, toJVarClient and toJDyn. It
 * is also the converter whose other methods act on VerField arguments. Apart from the index
 * constants and the three list fields, those argument-taking methods read no state of this
 * instance, so any instance, including a freshly built one, can do the conversion. The
 * single-VerField readers still change this instance's own label, tooltip and promptText as a side
 * effect.
 */
public class VerFieldConverter implements JVarObject, JVarClientObject,
		JDynObject {

	/**
	 * Each constant is the 1-based position of one property inside a record. All three formats
	 * share it, as do the top-level and nested readers and writers. The positions run without gaps
	 * from 1 for fieldname to 34 for layoutType. Changing one value moves that property in every
	 * format at once, so records already stored with the old positions would then be read into the
	 * wrong property.
	 */
	final int FIELDNAME_INDEX = 1;
	final int TEXTCHARMAX_INDEX = 2;
	final int COLUMN_INDEX = 3;
	final int ROW_INDEX = 4;
	final int EXPANSION_INDEX = 5;
	final int ENRICHMENTCHAR_INDEX = 6;
	final int DROPDOWN_INDEX = 7;
	final int SELECTION_INDEX = 8;
	final int POPUPCONTROL_INDEX = 9;
	final int CASECONV_INDEX = 10;
	final int DISPLAYTYPE_INDEX = 11;
	final int HYPERLINK_INDEX = 12;
	final int LABEL_INDEX = 13;
	final int TOOLTIP_INDEX = 14;
	final int HOTVALIDATE_INDEX = 15;
	final int HOTFIELD_INDEX = 16;
	final int WEBVALIDATE_INDEX = 17;
	final int ENRICHMENT_INDEX = 18;
	final int ATTRIBS_INDEX = 19;
	final int ACTUALFIELDNAME_INDEX = 20;
	final int AUTOMFIELD_INDEX = 21;
	final int AUTOMOLDCONTENT_INDEX = 22;
	final int MANDATORY_INDEX = 23;
	final int AUTOMNEWCONTENT_INDEX = 24;
	final int RIGHTADJFIELD_INDEX = 25;
	final int REKEYFIELD_INDEX = 26;
	final int VALIDATIONRTN_INDEX = 27;
	final int NOINPUTNOCHANGE_INDEX = 28;
	final int ENRICOLUMN_INDEX = 29;
	final int PROMPTCOLUMN_INDEX = 30;
	final int IDESCRIPTOR_INDEX = 31;
	final int PROMPTTEXT_INDEX = 32;
	final int LABELCOLUMN_INDEX = 33;
	final int LAYOUTTYPE_INDEX = 34;

	/**
	 * The fields are declared in the same order as the index constants, one per position. init
	 * sets their defaults: String fields get an empty string, the Integer fields column, row and
	 * labelColumn get 0, and the three List fields start empty.
	 */
	private String fieldname;

	private String textcharMax;

	/**
	 * Boxed Integer: init sets 0, but setColumn accepts null, so this field can hold null
	 * afterwards and the writers then receive that null. row and labelColumn follow the same rule.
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
	 * Held as a mutable list rather than an array. setLabel copies an incoming array into it and
	 * getLabel hands back a new array, so callers never share this list. The single-VerField
	 * readers also use it as a buffer for the labels they read, so calling them changes this
	 * instance's own label list.
	 */
	private List<String> label;

	/**
	 * Same handling as label: copied in from arrays, copied out to new arrays, and reused as a
	 * read buffer by the single-VerField readers.
	 */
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

	/**
	 * Same handling as label: it is copied between arrays and this list, and the single-VerField
	 * readers use it as a buffer, so it ends up holding the prompt texts they last read.
	 */
	private List<String> promptText;

	private Integer labelColumn;

	private String layoutType;

	/**
	 * Every property takes its init default, so calling toJVar, toJVarClient or toJDyn on a fresh
	 * instance writes empty strings, zeros and empty lists. The three get methods return such an
	 * instance when handed null, and the list and array readers pass one as the last argument of
	 * the utility calls.
	 */
	public VerFieldConverter() {
		init();
	}

	/**
	 * Resets every property to its default. The list fields must be created here before any reader
	 * runs. The readers hand label, tooltip and promptText to getStringList to be filled, and the
	 * list setters call clear on them, so a null list would throw NullPointerException.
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

		// An ArrayList so that the setters can clear and refill it in place, and the readers can
		// pass it to getStringList as the list to fill.
		this.label = new ArrayList<String>(); // Array

		this.tooltip = new ArrayList<String>(); // Array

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

		this.promptText = new ArrayList<String>(); // Array

		this.labelColumn = 0;

		this.layoutType = "";

	}

	/**
	 * init must run before fromJVar, which passes the list fields to getStringList. If the reader
	 * throws InvalidNestLevelException, the exception escapes the constructor and no partly filled
	 * instance reaches the caller. get(jVar) uses this constructor for non-null input.
	 */
	public VerFieldConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same pattern as the jVar constructor, reading through JVarClientUtils. get(jVarClient) uses
	 * it for non-null input. An exception from fromJVarClient leaves the caller with no instance.
	 */
	public VerFieldConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same pattern for a JDynArray, reading through JDynUtils. get(JDynArray) uses it for non-null
	 * input.
	 */
	public VerFieldConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/**
	 * The getters and setters pass values straight through with no checks and no conversion. A
	 * null stored by a setter comes back as null and is later handed to the writers. Only the
	 * three list properties are copied on the way in and out.
	 */
	public String getFieldname() {
		return this.fieldname;
	}

	public String getTextcharMax() {
		return this.textcharMax;
	}

	public Integer getColumn() {
		return this.column;
	}

	public Integer getRow() {
		return this.row;
	}

	public String getExpansion() {
		return this.expansion;
	}

	public String getEnrichmentChar() {
		return this.enrichmentChar;
	}

	public String getDropDown() {
		return this.dropDown;
	}

	public String getSelection() {
		return this.selection;
	}

	public String getPopupControl() {
		return this.popupControl;
	}

	public String getCaseConv() {
		return this.caseConv;
	}

	public String getDisplayType() {
		return this.displayType;
	}

	public String getHyperLink() {
		return this.hyperLink;
	}

	/**
	 * Returns a new array built from the list, so changing the returned array does not change this
	 * converter. An empty list gives a zero-length array, never null.
	 */
	public String[] getLabel() {
		return this.label.toArray(new String[0]); // Array
	}

	/**
	 * Same copy-out as getLabel: the result is a new array, zero-length when the list is empty.
	 */
	public String[] getTooltip() {
		return this.tooltip.toArray(new String[0]); // Array
	}

	public String getHotValidate() {
		return this.hotValidate;
	}

	public String getHotField() {
		return this.hotField;
	}

	public String getWebValidate() {
		return this.webValidate;
	}

	public String getEnrichment() {
		return this.enrichment;
	}

	public String getAttribs() {
		return this.attribs;
	}

	public String getActualFieldName() {
		return this.actualFieldName;
	}

	public String getAutomfield() {
		return this.automfield;
	}

	public String getAutomOldContent() {
		return this.automOldContent;
	}

	public String getMandatory() {
		return this.mandatory;
	}

	public String getAutomNewContent() {
		return this.automNewContent;
	}

	public String getRightAdjField() {
		return this.rightAdjField;
	}

	public String getRekeyField() {
		return this.rekeyField;
	}

	public String getValidationRtn() {
		return this.validationRtn;
	}

	public String getNoInputnoChange() {
		return this.noInputnoChange;
	}

	public String getEnriColumn() {
		return this.enriColumn;
	}

	public String getPromptColumn() {
		return this.promptColumn;
	}

	public String getIDescriptor() {
		return this.iDescriptor;
	}

	/**
	 * Same copy-out as getLabel for the prompt texts.
	 */
	public String[] getPromptText() {
		return this.promptText.toArray(new String[0]); // Array
	}

	public Integer getLabelColumn() {
		return this.labelColumn;
	}

	public String getLayoutType() {
		return this.layoutType;
	}

	public void setFieldname(String newFieldname) {
		this.fieldname = newFieldname;
	}

	public void setTextcharMax(String newTextcharMax) {
		this.textcharMax = newTextcharMax;
	}

	public void setColumn(Integer newColumn) {
		this.column = newColumn;
	}

	public void setRow(Integer newRow) {
		this.row = newRow;
	}

	public void setExpansion(String newExpansion) {
		this.expansion = newExpansion;
	}

	public void setEnrichmentChar(String newEnrichmentChar) {
		this.enrichmentChar = newEnrichmentChar;
	}

	public void setDropDown(String newDropDown) {
		this.dropDown = newDropDown;
	}

	public void setSelection(String newSelection) {
		this.selection = newSelection;
	}

	public void setPopupControl(String newPopupControl) {
		this.popupControl = newPopupControl;
	}

	public void setCaseConv(String newCaseConv) {
		this.caseConv = newCaseConv;
	}

	public void setDisplayType(String newDisplayType) {
		this.displayType = newDisplayType;
	}

	public void setHyperLink(String newHyperLink) {
		this.hyperLink = newHyperLink;
	}

	/**
	 * Replaces the list contents with the array's elements. clear runs first, so a null array
	 * leaves the list empty and Collections.addAll then throws NullPointerException. Null elements
	 * inside the array are kept as list entries. The array itself is not kept, so later changes to
	 * it do not reach this converter.
	 */
	public void setLabel(String[] newLabel) {
		this.label.clear();
		Collections.addAll(this.label, newLabel); // Array
	}

	/**
	 * Same clear-then-copy as setLabel: a null array empties the list and then throws
	 * NullPointerException.
	 */
	public void setTooltip(String[] newTooltip) {
		this.tooltip.clear();
		Collections.addAll(this.tooltip, newTooltip); // Array
	}

	public void setHotValidate(String newHotValidate) {
		this.hotValidate = newHotValidate;
	}

	public void setHotField(String newHotField) {
		this.hotField = newHotField;
	}

	public void setWebValidate(String newWebValidate) {
		this.webValidate = newWebValidate;
	}

	public void setEnrichment(String newEnrichment) {
		this.enrichment = newEnrichment;
	}

	public void setAttribs(String newAttribs) {
		this.attribs = newAttribs;
	}

	public void setActualFieldName(String newActualFieldName) {
		this.actualFieldName = newActualFieldName;
	}

	public void setAutomfield(String newAutomfield) {
		this.automfield = newAutomfield;
	}

	public void setAutomOldContent(String newAutomOldContent) {
		this.automOldContent = newAutomOldContent;
	}

	public void setMandatory(String newMandatory) {
		this.mandatory = newMandatory;
	}

	public void setAutomNewContent(String newAutomNewContent) {
		this.automNewContent = newAutomNewContent;
	}

	public void setRightAdjField(String newRightAdjField) {
		this.rightAdjField = newRightAdjField;
	}

	public void setRekeyField(String newRekeyField) {
		this.rekeyField = newRekeyField;
	}

	public void setValidationRtn(String newValidationRtn) {
		this.validationRtn = newValidationRtn;
	}

	public void setNoInputnoChange(String newNoInputnoChange) {
		this.noInputnoChange = newNoInputnoChange;
	}

	public void setEnriColumn(String newEnriColumn) {
		this.enriColumn = newEnriColumn;
	}

	public void setPromptColumn(String newPromptColumn) {
		this.promptColumn = newPromptColumn;
	}

	public void setIDescriptor(String newIDescriptor) {
		this.iDescriptor = newIDescriptor;
	}

	/**
	 * Same clear-then-copy as setLabel, applied to the prompt texts.
	 */
	public void setPromptText(String[] newPromptText) {
		this.promptText.clear();
		Collections.addAll(this.promptText, newPromptText); // Array
	}

	public void setLabelColumn(Integer newLabelColumn) {
		this.labelColumn = newLabelColumn;
	}

	public void setLayoutType(String newLayoutType) {
		this.layoutType = newLayoutType;
	}

	/**
	 * Copies every property of source onto target through the setters, in index order. The method
	 * reads no state of this instance, so any converter can make the copy. A null source or target
	 * throws NullPointerException on the first property. The three array properties go through
	 * target's list setters, which copy the elements, so target's lists do not share storage with
	 * the arrays source returns.
	 */
	public void dataToConverter(VerField source, VerFieldConverter target)
			throws InvalidNestLevelException {
		target.setFieldname(source.getFieldname());

		target.setTextcharMax(source.getTextcharMax());

		target.setColumn(source.getColumn());

		target.setRow(source.getRow());

		target.setExpansion(source.getExpansion());

		target.setEnrichmentChar(source.getEnrichmentChar());

		target.setDropDown(source.getDropDown());

		target.setSelection(source.getSelection());

		target.setPopupControl(source.getPopupControl());

		target.setCaseConv(source.getCaseConv());

		target.setDisplayType(source.getDisplayType());

		target.setHyperLink(source.getHyperLink());

		target.setLabel(source.getLabel()); // Array

		target.setTooltip(source.getTooltip()); // Array

		target.setHotValidate(source.getHotValidate());

		target.setHotField(source.getHotField());

		target.setWebValidate(source.getWebValidate());

		target.setEnrichment(source.getEnrichment());

		target.setAttribs(source.getAttribs());

		target.setActualFieldName(source.getActualFieldName());

		target.setAutomfield(source.getAutomfield());

		target.setAutomOldContent(source.getAutomOldContent());

		target.setMandatory(source.getMandatory());

		target.setAutomNewContent(source.getAutomNewContent());

		target.setRightAdjField(source.getRightAdjField());

		target.setRekeyField(source.getRekeyField());

		target.setValidationRtn(source.getValidationRtn());

		target.setNoInputnoChange(source.getNoInputnoChange());

		target.setEnriColumn(source.getEnriColumn());

		target.setPromptColumn(source.getPromptColumn());

		target.setIDescriptor(source.getIDescriptor());

		target.setPromptText(source.getPromptText()); // Array

		target.setLabelColumn(source.getLabelColumn());

		target.setLayoutType(source.getLayoutType());

	}

	/**
	 * Reverse of dataToConverter: copies each property from the converter onto the VerField. The
	 * array properties reach target as new arrays made by the converter's getters, so target is
	 * given no reference to source's lists.
	 */
	public void dataFromConverter(VerFieldConverter source, VerField target)
			throws InvalidNestLevelException {
		target.setFieldname(source.getFieldname());

		target.setTextcharMax(source.getTextcharMax());

		target.setColumn(source.getColumn());

		target.setRow(source.getRow());

		target.setExpansion(source.getExpansion());

		target.setEnrichmentChar(source.getEnrichmentChar());

		target.setDropDown(source.getDropDown());

		target.setSelection(source.getSelection());

		target.setPopupControl(source.getPopupControl());

		target.setCaseConv(source.getCaseConv());

		target.setDisplayType(source.getDisplayType());

		target.setHyperLink(source.getHyperLink());

		target.setLabel(source.getLabel()); // Array

		target.setTooltip(source.getTooltip()); // Array

		target.setHotValidate(source.getHotValidate());

		target.setHotField(source.getHotField());

		target.setWebValidate(source.getWebValidate());

		target.setEnrichment(source.getEnrichment());

		target.setAttribs(source.getAttribs());

		target.setActualFieldName(source.getActualFieldName());

		target.setAutomfield(source.getAutomfield());

		target.setAutomOldContent(source.getAutomOldContent());

		target.setMandatory(source.getMandatory());

		target.setAutomNewContent(source.getAutomNewContent());

		target.setRightAdjField(source.getRightAdjField());

		target.setRekeyField(source.getRekeyField());

		target.setValidationRtn(source.getValidationRtn());

		target.setNoInputnoChange(source.getNoInputnoChange());

		target.setEnriColumn(source.getEnriColumn());

		target.setPromptColumn(source.getPromptColumn());

		target.setIDescriptor(source.getIDescriptor());

		target.setPromptText(source.getPromptText()); // Array

		target.setLabelColumn(source.getLabelColumn());

		target.setLayoutType(source.getLayoutType());

	}

	/**
	 * Appends one new converter per source element, in source order. targetList is not cleared, so
	 * entries already in it stay in front of the new ones. An empty source adds nothing.
	 * toJDyn(List) and toJDyn(List, jd, fieldNum) use it before handing the converters to
	 * JDynUtils.
	 */
	public void dataListToConverterList(List<VerField> sourceList,
			List<VerFieldConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			// A new converter per element keeps each entry separate. Adding one reused converter
			// would put the same object, with the same three lists, into every slot of targetList.
			VerFieldConverter verFieldConverter = new VerFieldConverter();
			dataToConverter(sourceList.get(i), verFieldConverter);
			targetList.add(verFieldConverter);

		}
	}

	/**
	 * Appends one new VerField per converter, keeping order and leaving earlier targetList entries
	 * in place. Every list reader in this class finishes here, so each of them appends to the
	 * caller's list rather than replacing its contents. For example, reading two entries into a
	 * list that already holds one leaves three.
	 */
	public void dataListFromConverterList(List<VerFieldConverter> sourceList,
			List<VerField> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			// A new VerField for each converter, so no two entries in targetList are the same
			// object.
			VerField verField = new VerField();
			dataFromConverter(sourceList.get(i), verField);
			targetList.add(verField);

		}
	}

	/**
	 * Writes converter i into targetArray[i] for each source index, so targetArray must be at
	 * least as long as sourceArray. Otherwise an ArrayIndexOutOfBoundsException stops the loop
	 * with the earlier slots already filled. A null source element throws NullPointerException
	 * inside dataToConverter. Target slots beyond sourceArray.length are left untouched.
	 */
	public void dataArrayToConverterArray(VerField[] sourceArray,
			VerFieldConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			VerFieldConverter verFieldConverter = new VerFieldConverter();
			dataToConverter(sourceArray[i], verFieldConverter);
			targetArray[i] = verFieldConverter;

		}
	}

	/**
	 * Same index-for-index copy in the other direction. The array readers size their converter
	 * array from the record, so the caller's verFieldArray must be at least that long. Example: if
	 * the converter array has 3 slots and verFieldArray has 2, slots 0 and 1 are filled and the
	 * pass for index 2 throws ArrayIndexOutOfBoundsException.
	 */
	public void dataArrayFromConverterArray(VerFieldConverter[] sourceArray,
			VerField[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			VerField verField = new VerField();
			dataFromConverter(sourceArray[i], verField);
			targetArray[i] = verField;

		}
	}

	/**
	 * Fills this instance from positions 1 to 34 at the top level of jv, using getString,
	 * getInteger or getStringList as each property's type requires. A new JVarUtils is made on
	 * each call, whereas the jVarClient and JDynArray readers use getInstance(). Properties are
	 * set in index order. If a read throws, the properties before it already hold the new values
	 * and the rest keep their old ones.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		setFieldname(jutils.getString(jv, FIELDNAME_INDEX)); // String

		setTextcharMax(jutils.getString(jv, TEXTCHARMAX_INDEX)); // String

		setColumn(jutils.getInteger(jv, COLUMN_INDEX)); // Integer

		setRow(jutils.getInteger(jv, ROW_INDEX)); // Integer

		setExpansion(jutils.getString(jv, EXPANSION_INDEX)); // String

		setEnrichmentChar(jutils.getString(jv, ENRICHMENTCHAR_INDEX)); // String

		setDropDown(jutils.getString(jv, DROPDOWN_INDEX)); // String

		setSelection(jutils.getString(jv, SELECTION_INDEX)); // String

		setPopupControl(jutils.getString(jv, POPUPCONTROL_INDEX)); // String

		setCaseConv(jutils.getString(jv, CASECONV_INDEX)); // String

		setDisplayType(jutils.getString(jv, DISPLAYTYPE_INDEX)); // String

		setHyperLink(jutils.getString(jv, HYPERLINK_INDEX)); // String

		// getStringList fills the label list itself. The setter is then given a toArray snapshot,
		// taken before setLabel clears that same list and copies the snapshot back in, so the
		// values read survive. tooltip and promptText repeat this read-then-set pattern below.
		jutils.getStringList(jv, LABEL_INDEX, label); // Array - List
		setLabel(label.toArray(new String[0])); // Array - List

		jutils.getStringList(jv, TOOLTIP_INDEX, tooltip); // Array - List
		setTooltip(tooltip.toArray(new String[0])); // Array - List

		setHotValidate(jutils.getString(jv, HOTVALIDATE_INDEX)); // String

		setHotField(jutils.getString(jv, HOTFIELD_INDEX)); // String

		setWebValidate(jutils.getString(jv, WEBVALIDATE_INDEX)); // String

		setEnrichment(jutils.getString(jv, ENRICHMENT_INDEX)); // String

		setAttribs(jutils.getString(jv, ATTRIBS_INDEX)); // String

		setActualFieldName(jutils.getString(jv, ACTUALFIELDNAME_INDEX)); // String

		setAutomfield(jutils.getString(jv, AUTOMFIELD_INDEX)); // String

		setAutomOldContent(jutils.getString(jv, AUTOMOLDCONTENT_INDEX)); // String

		setMandatory(jutils.getString(jv, MANDATORY_INDEX)); // String

		setAutomNewContent(jutils.getString(jv, AUTOMNEWCONTENT_INDEX)); // String

		setRightAdjField(jutils.getString(jv, RIGHTADJFIELD_INDEX)); // String

		setRekeyField(jutils.getString(jv, REKEYFIELD_INDEX)); // String

		setValidationRtn(jutils.getString(jv, VALIDATIONRTN_INDEX)); // String

		setNoInputnoChange(jutils.getString(jv, NOINPUTNOCHANGE_INDEX)); // String

		setEnriColumn(jutils.getString(jv, ENRICOLUMN_INDEX)); // String

		setPromptColumn(jutils.getString(jv, PROMPTCOLUMN_INDEX)); // String

		setIDescriptor(jutils.getString(jv, IDESCRIPTOR_INDEX)); // String

		jutils.getStringList(jv, PROMPTTEXT_INDEX, promptText); // Array - List
		setPromptText(promptText.toArray(new String[0])); // Array - List

		setLabelColumn(jutils.getInteger(jv, LABELCOLUMN_INDEX)); // Integer

		setLayoutType(jutils.getString(jv, LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a top-level record the same way as fromJVar(jv) but writes into the given verField
	 * instead of this instance. Scalars go straight from JVarUtils to verField's setters. Only the
	 * three list properties pass through this converter's own lists, which still hold the last
	 * values read when the method returns.
	 */
	public void fromJVar(VerField verField, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		verField.setFieldname(jutils.getString(jv, FIELDNAME_INDEX)); // String

		verField.setTextcharMax(jutils.getString(jv, TEXTCHARMAX_INDEX)); // String

		verField.setColumn(jutils.getInteger(jv, COLUMN_INDEX)); // Integer

		verField.setRow(jutils.getInteger(jv, ROW_INDEX)); // Integer

		verField.setExpansion(jutils.getString(jv, EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(jutils.getString(jv, ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(jutils.getString(jv, DROPDOWN_INDEX)); // String

		verField.setSelection(jutils.getString(jv, SELECTION_INDEX)); // String

		verField.setPopupControl(jutils.getString(jv, POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(jutils.getString(jv, CASECONV_INDEX)); // String

		verField.setDisplayType(jutils.getString(jv, DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(jutils.getString(jv, HYPERLINK_INDEX)); // String

		// The shared label buffer is emptied before the read, so labels left from this instance's
		// own data or an earlier conversion cannot end up in verField.
		label.clear();
		jutils.getStringList(jv, LABEL_INDEX, label); // Array - List
		verField.setLabel(label.toArray(new String[0])); // Array - List

		// Emptied for the same reason as label: the buffer must hold only this record's tooltips
		// when copied into verField.
		tooltip.clear();
		jutils.getStringList(jv, TOOLTIP_INDEX, tooltip); // Array - List
		verField.setTooltip(tooltip.toArray(new String[0])); // Array - List

		verField.setHotValidate(jutils.getString(jv, HOTVALIDATE_INDEX)); // String

		verField.setHotField(jutils.getString(jv, HOTFIELD_INDEX)); // String

		verField.setWebValidate(jutils.getString(jv, WEBVALIDATE_INDEX)); // String

		verField.setEnrichment(jutils.getString(jv, ENRICHMENT_INDEX)); // String

		verField.setAttribs(jutils.getString(jv, ATTRIBS_INDEX)); // String

		verField.setActualFieldName(jutils.getString(jv, ACTUALFIELDNAME_INDEX)); // String

		verField.setAutomfield(jutils.getString(jv, AUTOMFIELD_INDEX)); // String

		verField.setAutomOldContent(jutils.getString(jv,
				AUTOMOLDCONTENT_INDEX)); // String

		verField.setMandatory(jutils.getString(jv, MANDATORY_INDEX)); // String

		verField.setAutomNewContent(jutils.getString(jv, AUTOMNEWCONTENT_INDEX)); // String

		verField.setRightAdjField(jutils.getString(jv, RIGHTADJFIELD_INDEX)); // String

		verField.setRekeyField(jutils.getString(jv, REKEYFIELD_INDEX)); // String

		verField.setValidationRtn(jutils.getString(jv, VALIDATIONRTN_INDEX)); // String

		verField.setNoInputnoChange(jutils.getString(jv,
				NOINPUTNOCHANGE_INDEX)); // String

		verField.setEnriColumn(jutils.getString(jv, ENRICOLUMN_INDEX)); // String

		verField.setPromptColumn(jutils.getString(jv, PROMPTCOLUMN_INDEX)); // String

		verField.setIDescriptor(jutils.getString(jv, IDESCRIPTOR_INDEX)); // String

		// Emptied so the prompt texts copied into verField come only from jv.
		promptText.clear();
		jutils.getStringList(jv, PROMPTTEXT_INDEX, promptText); // Array - List
		verField.setPromptText(promptText.toArray(new String[0])); // Array -
																	// List

		verField.setLabelColumn(jutils.getInteger(jv, LABELCOLUMN_INDEX)); // Integer

		verField.setLayoutType(jutils.getString(jv, LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a VerField stored one level down, inside attribute fieldNum of jv. Here each index
	 * constant selects a position within fieldNum rather than a top-level attribute. Otherwise it
	 * follows fromJVar(VerField, jv), including clearing the three shared list buffers before each
	 * list read.
	 */
	public void fromJVar(VerField verField, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		verField.setFieldname(jutils.getString(jv, fieldNum, FIELDNAME_INDEX)); // String

		verField.setTextcharMax(jutils.getString(jv, fieldNum,
				TEXTCHARMAX_INDEX)); // String

		verField.setColumn(jutils.getInteger(jv, fieldNum, COLUMN_INDEX)); // Integer

		verField.setRow(jutils.getInteger(jv, fieldNum, ROW_INDEX)); // Integer

		verField.setExpansion(jutils.getString(jv, fieldNum, EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(jutils.getString(jv, fieldNum,
				ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(jutils.getString(jv, fieldNum, DROPDOWN_INDEX)); // String

		verField.setSelection(jutils.getString(jv, fieldNum, SELECTION_INDEX)); // String

		verField.setPopupControl(jutils.getString(jv, fieldNum,
				POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(jutils.getString(jv, fieldNum, CASECONV_INDEX)); // String

		verField.setDisplayType(jutils.getString(jv, fieldNum,
				DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(jutils.getString(jv, fieldNum, HYPERLINK_INDEX)); // String

		label.clear();
		jutils.getStringList(jv, fieldNum, LABEL_INDEX, label); // Array - List
		verField.setLabel(label.toArray(new String[0])); // Array - List

		tooltip.clear();
		jutils.getStringList(jv, fieldNum, TOOLTIP_INDEX, tooltip); // Array -
																	// List
		verField.setTooltip(tooltip.toArray(new String[0])); // Array - List

		verField.setHotValidate(jutils.getString(jv, fieldNum,
				HOTVALIDATE_INDEX)); // String

		verField.setHotField(jutils.getString(jv, fieldNum, HOTFIELD_INDEX)); // String

		verField.setWebValidate(jutils.getString(jv, fieldNum,
				WEBVALIDATE_INDEX)); // String

		verField.setEnrichment(jutils.getString(jv, fieldNum, ENRICHMENT_INDEX)); // String

		verField.setAttribs(jutils.getString(jv, fieldNum, ATTRIBS_INDEX)); // String

		verField.setActualFieldName(jutils.getString(jv, fieldNum,
				ACTUALFIELDNAME_INDEX)); // String

		verField.setAutomfield(jutils.getString(jv, fieldNum, AUTOMFIELD_INDEX)); // String

		verField.setAutomOldContent(jutils.getString(jv, fieldNum,
				AUTOMOLDCONTENT_INDEX)); // String

		verField.setMandatory(jutils.getString(jv, fieldNum, MANDATORY_INDEX)); // String

		verField.setAutomNewContent(jutils.getString(jv, fieldNum,
				AUTOMNEWCONTENT_INDEX)); // String

		verField.setRightAdjField(jutils.getString(jv, fieldNum,
				RIGHTADJFIELD_INDEX)); // String

		verField.setRekeyField(jutils.getString(jv, fieldNum, REKEYFIELD_INDEX)); // String

		verField.setValidationRtn(jutils.getString(jv, fieldNum,
				VALIDATIONRTN_INDEX)); // String

		verField.setNoInputnoChange(jutils.getString(jv, fieldNum,
				NOINPUTNOCHANGE_INDEX)); // String

		verField.setEnriColumn(jutils.getString(jv, fieldNum, ENRICOLUMN_INDEX)); // String

		verField.setPromptColumn(jutils.getString(jv, fieldNum,
				PROMPTCOLUMN_INDEX)); // String

		verField.setIDescriptor(jutils.getString(jv, fieldNum,
				IDESCRIPTOR_INDEX)); // String

		promptText.clear();
		jutils.getStringList(jv, fieldNum, PROMPTTEXT_INDEX, promptText); // Array
																			// -
																			// List
		verField.setPromptText(promptText.toArray(new String[0])); // Array -
																	// List

		verField.setLabelColumn(jutils.getInteger(jv, fieldNum,
				LABELCOLUMN_INDEX)); // Integer

		verField.setLayoutType(jutils.getString(jv, fieldNum, LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a VerField from inside value mvNum of attribute fieldNum. It sets the twelve scalar
	 * properties from fieldname through hyperLink. label, the first list property, would need a
	 * deeper level than this, so the method ends in illegalNestLevel.
	 */
	public void fromJVar(VerField verField, jVar jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		verField.setFieldname(jutils.getString(jv, fieldNum, mvNum,
				FIELDNAME_INDEX)); // String

		verField.setTextcharMax(jutils.getString(jv, fieldNum, mvNum,
				TEXTCHARMAX_INDEX)); // String

		verField.setColumn(jutils.getInteger(jv, fieldNum, mvNum, COLUMN_INDEX)); // Integer

		verField.setRow(jutils.getInteger(jv, fieldNum, mvNum, ROW_INDEX)); // Integer

		verField.setExpansion(jutils.getString(jv, fieldNum, mvNum,
				EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(jutils.getString(jv, fieldNum, mvNum,
				ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(jutils.getString(jv, fieldNum, mvNum,
				DROPDOWN_INDEX)); // String

		verField.setSelection(jutils.getString(jv, fieldNum, mvNum,
				SELECTION_INDEX)); // String

		verField.setPopupControl(jutils.getString(jv, fieldNum, mvNum,
				POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(jutils.getString(jv, fieldNum, mvNum,
				CASECONV_INDEX)); // String

		verField.setDisplayType(jutils.getString(jv, fieldNum, mvNum,
				DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(jutils.getString(jv, fieldNum, mvNum,
				HYPERLINK_INDEX)); // String

		// Always throws, so this method never returns normally. verField keeps the twelve values
		// set above, and the 22 properties from label onward stay as they were.
		illegalNestLevel("label of type List<String> can not be converted from single sub-value");

	}

	/**
	 * Reads every top-level entry of jv as a nested record. getJVarObjectList fills a temporary
	 * converter list and receives a new default converter as its last argument.
	 * dataListFromConverterList then appends one VerField per converter to verFieldList, keeping
	 * any entries already there.
	 */
	public void fromJVar(List<VerField> verFieldList, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		jutils.getJVarObjectList(jv, verFieldConverterList,
				new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * Same as the list reader above, but the entries are read from within attribute fieldNum of
	 * jv.
	 */
	public void fromJVar(List<VerField> verFieldList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		jutils.getJVarObjectList(jv, fieldNum, verFieldConverterList,
				new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * Sizes the temporary converter array with getNumberOfAttributes(jv), one slot per top-level
	 * attribute. getJVarObjectArray fills it, and the results are copied into verFieldArray at the
	 * same indices. The caller's array must be at least that long: a jv with 4 attributes needs
	 * verFieldArray.length of 4 or more.
	 */
	public void fromJVar(VerField[] verFieldArray, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		VerFieldConverter[] verFieldConverterArray = new VerFieldConverter[jutils
				.getNumberOfAttributes(jv)];
		jutils.getJVarObjectArray(jv, verFieldConverterArray,
				new VerFieldConverter());
		dataArrayFromConverterArray(verFieldConverterArray, verFieldArray);

	}

	/**
	 * Like the array reader above, but the count comes from getNumberOfValues(jv, fieldNum) and
	 * the entries are read from within that attribute. With 2 values in fieldNum, slots 0 and 1 of
	 * verFieldArray are written and later slots are left alone.
	 */
	public void fromJVar(VerField[] verFieldArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		VerFieldConverter[] verFieldConverterArray = new VerFieldConverter[jutils
				.getNumberOfValues(jv, fieldNum)];
		jutils.getJVarObjectArray(jv, fieldNum, verFieldConverterArray,
				new VerFieldConverter());
		dataArrayFromConverterArray(verFieldConverterArray, verFieldArray);

	}

	/**
	 * Builds a record from this instance's own properties, each at its top-level index position,
	 * with the jVar taken from jVarFactory.get(). The list properties are passed to setValue as
	 * List objects. fromJVar(jv) reads the same positions.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		jVar jv = jVarFactory.get();

		jutils.setValue(jv, FIELDNAME_INDEX, this.fieldname); // String

		jutils.setValue(jv, TEXTCHARMAX_INDEX, this.textcharMax); // String

		jutils.setValue(jv, COLUMN_INDEX, this.column); // Integer

		jutils.setValue(jv, ROW_INDEX, this.row); // Integer

		jutils.setValue(jv, EXPANSION_INDEX, this.expansion); // String

		jutils.setValue(jv, ENRICHMENTCHAR_INDEX, this.enrichmentChar); // String

		jutils.setValue(jv, DROPDOWN_INDEX, this.dropDown); // String

		jutils.setValue(jv, SELECTION_INDEX, this.selection); // String

		jutils.setValue(jv, POPUPCONTROL_INDEX, this.popupControl); // String

		jutils.setValue(jv, CASECONV_INDEX, this.caseConv); // String

		jutils.setValue(jv, DISPLAYTYPE_INDEX, this.displayType); // String

		jutils.setValue(jv, HYPERLINK_INDEX, this.hyperLink); // String

		// label is passed as its List, so the list-typed setValue receives it. tooltip and
		// promptText are handled the same way below.
		jutils.setValue(jv, LABEL_INDEX, this.label); // Array - List

		jutils.setValue(jv, TOOLTIP_INDEX, this.tooltip); // Array - List

		jutils.setValue(jv, HOTVALIDATE_INDEX, this.hotValidate); // String

		jutils.setValue(jv, HOTFIELD_INDEX, this.hotField); // String

		jutils.setValue(jv, WEBVALIDATE_INDEX, this.webValidate); // String

		jutils.setValue(jv, ENRICHMENT_INDEX, this.enrichment); // String

		jutils.setValue(jv, ATTRIBS_INDEX, this.attribs); // String

		jutils.setValue(jv, ACTUALFIELDNAME_INDEX, this.actualFieldName); // String

		jutils.setValue(jv, AUTOMFIELD_INDEX, this.automfield); // String

		jutils.setValue(jv, AUTOMOLDCONTENT_INDEX, this.automOldContent); // String

		jutils.setValue(jv, MANDATORY_INDEX, this.mandatory); // String

		jutils.setValue(jv, AUTOMNEWCONTENT_INDEX, this.automNewContent); // String

		jutils.setValue(jv, RIGHTADJFIELD_INDEX, this.rightAdjField); // String

		jutils.setValue(jv, REKEYFIELD_INDEX, this.rekeyField); // String

		jutils.setValue(jv, VALIDATIONRTN_INDEX, this.validationRtn); // String

		jutils.setValue(jv, NOINPUTNOCHANGE_INDEX, this.noInputnoChange); // String

		jutils.setValue(jv, ENRICOLUMN_INDEX, this.enriColumn); // String

		jutils.setValue(jv, PROMPTCOLUMN_INDEX, this.promptColumn); // String

		jutils.setValue(jv, IDESCRIPTOR_INDEX, this.iDescriptor); // String

		jutils.setValue(jv, PROMPTTEXT_INDEX, this.promptText); // Array - List

		jutils.setValue(jv, LABELCOLUMN_INDEX, this.labelColumn); // Integer

		jutils.setValue(jv, LAYOUTTYPE_INDEX, this.layoutType); // String

		return jv;
	}

	/**
	 * Same layout as toJVar(), but the values come from verField. Its array getters' results are
	 * wrapped with Arrays.asList so setValue receives a List, as in toJVar(). A null array from a
	 * getter makes Arrays.asList throw NullPointerException, after the positions before it have
	 * been written.
	 */
	public jVar toJVar(VerField verField) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		jVar jv = jVarFactory.get();

		jutils.setValue(jv, FIELDNAME_INDEX, verField.getFieldname()); // String

		jutils.setValue(jv, TEXTCHARMAX_INDEX, verField.getTextcharMax()); // String

		jutils.setValue(jv, COLUMN_INDEX, verField.getColumn()); // Integer

		jutils.setValue(jv, ROW_INDEX, verField.getRow()); // Integer

		jutils.setValue(jv, EXPANSION_INDEX, verField.getExpansion()); // String

		jutils.setValue(jv, ENRICHMENTCHAR_INDEX, verField.getEnrichmentChar()); // String

		jutils.setValue(jv, DROPDOWN_INDEX, verField.getDropDown()); // String

		jutils.setValue(jv, SELECTION_INDEX, verField.getSelection()); // String

		jutils.setValue(jv, POPUPCONTROL_INDEX, verField.getPopupControl()); // String

		jutils.setValue(jv, CASECONV_INDEX, verField.getCaseConv()); // String

		jutils.setValue(jv, DISPLAYTYPE_INDEX, verField.getDisplayType()); // String

		jutils.setValue(jv, HYPERLINK_INDEX, verField.getHyperLink()); // String

		jutils.setValue(jv, LABEL_INDEX, Arrays.asList(verField.getLabel())); // Array

		jutils.setValue(jv, TOOLTIP_INDEX, Arrays.asList(verField.getTooltip())); // Array

		jutils.setValue(jv, HOTVALIDATE_INDEX, verField.getHotValidate()); // String

		jutils.setValue(jv, HOTFIELD_INDEX, verField.getHotField()); // String

		jutils.setValue(jv, WEBVALIDATE_INDEX, verField.getWebValidate()); // String

		jutils.setValue(jv, ENRICHMENT_INDEX, verField.getEnrichment()); // String

		jutils.setValue(jv, ATTRIBS_INDEX, verField.getAttribs()); // String

		jutils.setValue(jv, ACTUALFIELDNAME_INDEX, verField.getActualFieldName()); // String

		jutils.setValue(jv, AUTOMFIELD_INDEX, verField.getAutomfield()); // String

		jutils.setValue(jv, AUTOMOLDCONTENT_INDEX, verField.getAutomOldContent()); // String

		jutils.setValue(jv, MANDATORY_INDEX, verField.getMandatory()); // String

		jutils.setValue(jv, AUTOMNEWCONTENT_INDEX, verField.getAutomNewContent()); // String

		jutils.setValue(jv, RIGHTADJFIELD_INDEX, verField.getRightAdjField()); // String

		jutils.setValue(jv, REKEYFIELD_INDEX, verField.getRekeyField()); // String

		jutils.setValue(jv, VALIDATIONRTN_INDEX, verField.getValidationRtn()); // String

		jutils.setValue(jv, NOINPUTNOCHANGE_INDEX, verField.getNoInputnoChange()); // String

		jutils.setValue(jv, ENRICOLUMN_INDEX, verField.getEnriColumn()); // String

		jutils.setValue(jv, PROMPTCOLUMN_INDEX, verField.getPromptColumn()); // String

		jutils.setValue(jv, IDESCRIPTOR_INDEX, verField.getIDescriptor()); // String

		jutils.setValue(jv, PROMPTTEXT_INDEX, Arrays.asList(verField.getPromptText())); // Array

		jutils.setValue(jv, LABELCOLUMN_INDEX, verField.getLabelColumn()); // Integer

		jutils.setValue(jv, LAYOUTTYPE_INDEX, verField.getLayoutType()); // String

		return jv;
	}

	/**
	 * Writes each list element as a nested record, placed at position i + 1 because record
	 * positions start at 1. Each element is first copied into a new converter with
	 * dataToConverter, and setValue receives that converter. An empty list returns jv as the
	 * factory produced it.
	 */
	public jVar toJVar(List<VerField> verFieldList)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		jVar jv = jVarFactory.get();
		for (int i = 0; i < verFieldList.size(); i++) {
			VerFieldConverter verFieldConverter = new VerFieldConverter();
			dataToConverter(verFieldList.get(i), verFieldConverter);
			// Example: a three-element list fills positions 1, 2 and 3, and list index 0 lands at
			// position 1.
			jutils.setValue(jv, i + 1, verFieldConverter);

		}
		return jv;
	}

	/**
	 * Array form of the same loop: element i goes to position i + 1 through a temporary converter.
	 * A null element throws NullPointerException in dataToConverter, after the earlier elements
	 * have been written to jv.
	 */
	public jVar toJVar(VerField[] verFieldArray)
			throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();

		jVar jv = jVarFactory.get();
		for (int i = 0; i < verFieldArray.length; i++) {
			VerFieldConverter verFieldConverter = new VerFieldConverter();
			dataToConverter(verFieldArray[i], verFieldConverter);
			jutils.setValue(jv, i + 1, verFieldConverter);

		}
		return jv;
	}

	/**
	 * Returns a default instance for a null jv, and otherwise one filled from jv's top-level
	 * positions by the jVar constructor. Either way the result is a new object, and this instance
	 * is not changed.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new VerFieldConverter();
		} else {
			return new VerFieldConverter(jv);
		}

	}

	/**
	 * Fills this instance from jv through JVarClientUtils, using the same positions and
	 * read-then-set list handling as fromJVar(jv). Properties are set in index order, so a failure
	 * part way leaves the earlier ones updated and the later ones unchanged.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setFieldname(JVarClientUtils.getInstance().getString(jv,
				FIELDNAME_INDEX)); // String

		setTextcharMax(JVarClientUtils.getInstance().getString(jv,
				TEXTCHARMAX_INDEX)); // String

		setColumn(JVarClientUtils.getInstance().getInteger(jv, COLUMN_INDEX)); // Integer

		setRow(JVarClientUtils.getInstance().getInteger(jv, ROW_INDEX)); // Integer

		setExpansion(JVarClientUtils.getInstance().getString(jv, EXPANSION_INDEX)); // String

		setEnrichmentChar(JVarClientUtils.getInstance().getString(jv,
				ENRICHMENTCHAR_INDEX)); // String

		setDropDown(JVarClientUtils.getInstance().getString(jv, DROPDOWN_INDEX)); // String

		setSelection(JVarClientUtils.getInstance()
				.getString(jv, SELECTION_INDEX)); // String

		setPopupControl(JVarClientUtils.getInstance().getString(jv,
				POPUPCONTROL_INDEX)); // String

		setCaseConv(JVarClientUtils.getInstance().getString(jv, CASECONV_INDEX)); // String

		setDisplayType(JVarClientUtils.getInstance().getString(jv,
				DISPLAYTYPE_INDEX)); // String

		setHyperLink(JVarClientUtils.getInstance()
				.getString(jv, HYPERLINK_INDEX)); // String

		// The toArray snapshot is taken before setLabel clears label, so the values getStringList
		// put in the list are kept.
		JVarClientUtils.getInstance().getStringList(jv, LABEL_INDEX, label); // Array
																				// -
																				// List
		setLabel(label.toArray(new String[0])); // Array - List

		JVarClientUtils.getInstance().getStringList(jv, TOOLTIP_INDEX, tooltip); // Array
																					// -
																					// List
		setTooltip(tooltip.toArray(new String[0])); // Array - List

		setHotValidate(JVarClientUtils.getInstance().getString(jv,
				HOTVALIDATE_INDEX)); // String

		setHotField(JVarClientUtils.getInstance()
				.getString(jv, HOTFIELD_INDEX)); // String

		setWebValidate(JVarClientUtils.getInstance().getString(jv,
				WEBVALIDATE_INDEX)); // String

		setEnrichment(JVarClientUtils.getInstance().getString(jv, ENRICHMENT_INDEX)); // String

		setAttribs(JVarClientUtils.getInstance().getString(jv, ATTRIBS_INDEX)); // String

		setActualFieldName(JVarClientUtils.getInstance().getString(jv,
				ACTUALFIELDNAME_INDEX)); // String

		setAutomfield(JVarClientUtils.getInstance().getString(jv, AUTOMFIELD_INDEX)); // String

		setAutomOldContent(JVarClientUtils.getInstance().getString(jv,
				AUTOMOLDCONTENT_INDEX)); // String

		setMandatory(JVarClientUtils.getInstance()
				.getString(jv, MANDATORY_INDEX)); // String

		setAutomNewContent(JVarClientUtils.getInstance().getString(jv,
				AUTOMNEWCONTENT_INDEX)); // String

		setRightAdjField(JVarClientUtils.getInstance().getString(jv,
				RIGHTADJFIELD_INDEX)); // String

		setRekeyField(JVarClientUtils.getInstance()
				.getString(jv, REKEYFIELD_INDEX)); // String

		setValidationRtn(JVarClientUtils.getInstance().getString(jv,
				VALIDATIONRTN_INDEX)); // String

		setNoInputnoChange(JVarClientUtils.getInstance().getString(jv,
				NOINPUTNOCHANGE_INDEX)); // String

		setEnriColumn(JVarClientUtils.getInstance()
				.getString(jv, ENRICOLUMN_INDEX)); // String

		setPromptColumn(JVarClientUtils.getInstance().getString(jv,
				PROMPTCOLUMN_INDEX)); // String

		setIDescriptor(JVarClientUtils.getInstance().getString(jv,
				IDESCRIPTOR_INDEX)); // String

		JVarClientUtils.getInstance().getStringList(jv, PROMPTTEXT_INDEX,
				promptText); // Array - List
		setPromptText(promptText.toArray(new String[0])); // Array - List

		setLabelColumn(JVarClientUtils.getInstance().getInteger(jv,
				LABELCOLUMN_INDEX)); // Integer

		setLayoutType(JVarClientUtils.getInstance().getString(jv,
				LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a top-level jVarClient record into verField. Scalars are passed straight across. The
	 * three list properties are routed through this converter's own buffers, which keep the read
	 * values afterwards.
	 */
	public void fromJVarClient(VerField verField, jVarClient jv)
			throws InvalidNestLevelException {
		verField.setFieldname(JVarClientUtils.getInstance().getString(jv,
				FIELDNAME_INDEX)); // String

		verField.setTextcharMax(JVarClientUtils.getInstance().getString(jv,
				TEXTCHARMAX_INDEX)); // String

		verField.setColumn(JVarClientUtils.getInstance().getInteger(jv,
				COLUMN_INDEX)); // Integer

		verField.setRow(JVarClientUtils.getInstance().getInteger(jv, ROW_INDEX)); // Integer

		verField.setExpansion(JVarClientUtils.getInstance().getString(jv,
				EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(JVarClientUtils.getInstance().getString(jv,
				ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(JVarClientUtils.getInstance().getString(jv,
				DROPDOWN_INDEX)); // String

		verField.setSelection(JVarClientUtils.getInstance().getString(jv,
				SELECTION_INDEX)); // String

		verField.setPopupControl(JVarClientUtils.getInstance().getString(jv,
				POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(JVarClientUtils.getInstance().getString(jv,
				CASECONV_INDEX)); // String

		verField.setDisplayType(JVarClientUtils.getInstance().getString(jv,
				DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(JVarClientUtils.getInstance().getString(jv,
				HYPERLINK_INDEX)); // String

		// The shared label buffer is emptied before reading so verField gets only this record's
		// labels. tooltip is emptied the same way just below.
		label.clear();
		JVarClientUtils.getInstance().getStringList(jv, LABEL_INDEX, label); // Array
																				// -
																				// List
		verField.setLabel(label.toArray(new String[0])); // Array - List

		tooltip.clear();
		JVarClientUtils.getInstance().getStringList(jv, TOOLTIP_INDEX, tooltip); // Array
																					// -
																					// List
		verField.setTooltip(tooltip.toArray(new String[0])); // Array - List

		verField.setHotValidate(JVarClientUtils.getInstance().getString(jv,
				HOTVALIDATE_INDEX)); // String

		verField.setHotField(JVarClientUtils.getInstance().getString(jv,
				HOTFIELD_INDEX)); // String

		verField.setWebValidate(JVarClientUtils.getInstance().getString(jv,
				WEBVALIDATE_INDEX)); // String

		verField.setEnrichment(JVarClientUtils.getInstance().getString(jv,
				ENRICHMENT_INDEX)); // String

		verField.setAttribs(JVarClientUtils.getInstance().getString(jv,
				ATTRIBS_INDEX)); // String

		verField.setActualFieldName(JVarClientUtils.getInstance().getString(jv,
				ACTUALFIELDNAME_INDEX)); // String

		verField.setAutomfield(JVarClientUtils.getInstance().getString(jv,
				AUTOMFIELD_INDEX)); // String

		verField.setAutomOldContent(JVarClientUtils.getInstance().getString(jv,
				AUTOMOLDCONTENT_INDEX)); // String

		verField.setMandatory(JVarClientUtils.getInstance().getString(jv,
				MANDATORY_INDEX)); // String

		verField.setAutomNewContent(JVarClientUtils.getInstance().getString(jv,
				AUTOMNEWCONTENT_INDEX)); // String

		verField.setRightAdjField(JVarClientUtils.getInstance().getString(jv,
				RIGHTADJFIELD_INDEX)); // String

		verField.setRekeyField(JVarClientUtils.getInstance().getString(jv,
				REKEYFIELD_INDEX)); // String

		verField.setValidationRtn(JVarClientUtils.getInstance().getString(jv,
				VALIDATIONRTN_INDEX)); // String

		verField.setNoInputnoChange(JVarClientUtils.getInstance().getString(jv,
				NOINPUTNOCHANGE_INDEX)); // String

		verField.setEnriColumn(JVarClientUtils.getInstance().getString(jv,
				ENRICOLUMN_INDEX)); // String

		verField.setPromptColumn(JVarClientUtils.getInstance().getString(jv,
				PROMPTCOLUMN_INDEX)); // String

		verField.setIDescriptor(JVarClientUtils.getInstance().getString(jv,
				IDESCRIPTOR_INDEX)); // String

		JVarClientUtils.getInstance().getStringList(jv, PROMPTTEXT_INDEX,
				promptText); // Array - List
		verField.setPromptText(promptText.toArray(new String[0])); // Array -
																	// List

		verField.setLabelColumn(JVarClientUtils.getInstance().getInteger(jv,
				LABELCOLUMN_INDEX)); // Integer

		verField.setLayoutType(JVarClientUtils.getInstance().getString(jv,
				LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a VerField nested inside attribute fieldNum of a jVarClient record, each index
	 * constant giving a position within that attribute. As in the other single-VerField readers,
	 * the list properties pass through this converter's own lists.
	 */
	public void fromJVarClient(VerField verField, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		verField.setFieldname(JVarClientUtils.getInstance().getString(jv,
				fieldNum, FIELDNAME_INDEX)); // String

		verField.setTextcharMax(JVarClientUtils.getInstance().getString(jv,
				fieldNum, TEXTCHARMAX_INDEX)); // String

		verField.setColumn(JVarClientUtils.getInstance().getInteger(jv,
				fieldNum, COLUMN_INDEX)); // Integer

		verField.setRow(JVarClientUtils.getInstance().getInteger(jv, fieldNum,
				ROW_INDEX)); // Integer

		verField.setExpansion(JVarClientUtils.getInstance().getString(jv,
				fieldNum, EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(JVarClientUtils.getInstance().getString(jv,
				fieldNum, ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(JVarClientUtils.getInstance().getString(jv,
				fieldNum, DROPDOWN_INDEX)); // String

		verField.setSelection(JVarClientUtils.getInstance().getString(jv,
				fieldNum, SELECTION_INDEX)); // String

		verField.setPopupControl(JVarClientUtils.getInstance().getString(jv,
				fieldNum, POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(JVarClientUtils.getInstance().getString(jv,
				fieldNum, CASECONV_INDEX)); // String

		verField.setDisplayType(JVarClientUtils.getInstance().getString(jv,
				fieldNum, DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(JVarClientUtils.getInstance().getString(jv,
				fieldNum, HYPERLINK_INDEX)); // String

		JVarClientUtils.getInstance().getStringList(jv, fieldNum, LABEL_INDEX,
				label); // Array - List
		verField.setLabel(label.toArray(new String[0])); // Array - List

		JVarClientUtils.getInstance().getStringList(jv, fieldNum, TOOLTIP_INDEX,
				tooltip); // Array - List
		verField.setTooltip(tooltip.toArray(new String[0])); // Array - List

		verField.setHotValidate(JVarClientUtils.getInstance().getString(jv,
				fieldNum, HOTVALIDATE_INDEX)); // String

		verField.setHotField(JVarClientUtils.getInstance().getString(jv,
				fieldNum, HOTFIELD_INDEX)); // String

		verField.setWebValidate(JVarClientUtils.getInstance().getString(jv,
				fieldNum, WEBVALIDATE_INDEX)); // String

		verField.setEnrichment(JVarClientUtils.getInstance().getString(jv,
				fieldNum, ENRICHMENT_INDEX)); // String

		verField.setAttribs(JVarClientUtils.getInstance().getString(jv,
				fieldNum, ATTRIBS_INDEX)); // String

		verField.setActualFieldName(JVarClientUtils.getInstance().getString(jv,
				fieldNum, ACTUALFIELDNAME_INDEX)); // String

		verField.setAutomfield(JVarClientUtils.getInstance().getString(jv,
				fieldNum, AUTOMFIELD_INDEX)); // String

		verField.setAutomOldContent(JVarClientUtils.getInstance().getString(jv,
				fieldNum, AUTOMOLDCONTENT_INDEX)); // String

		verField.setMandatory(JVarClientUtils.getInstance().getString(jv,
				fieldNum, MANDATORY_INDEX)); // String

		verField.setAutomNewContent(JVarClientUtils.getInstance().getString(jv,
				fieldNum, AUTOMNEWCONTENT_INDEX)); // String

		verField.setRightAdjField(JVarClientUtils.getInstance().getString(jv,
				fieldNum, RIGHTADJFIELD_INDEX)); // String

		verField.setRekeyField(JVarClientUtils.getInstance().getString(jv,
				fieldNum, REKEYFIELD_INDEX)); // String

		verField.setValidationRtn(JVarClientUtils.getInstance().getString(jv,
				fieldNum, VALIDATIONRTN_INDEX)); // String

		verField.setNoInputnoChange(JVarClientUtils.getInstance().getString(jv,
				fieldNum, NOINPUTNOCHANGE_INDEX)); // String

		verField.setEnriColumn(JVarClientUtils.getInstance().getString(jv,
				fieldNum, ENRICOLUMN_INDEX)); // String

		verField.setPromptColumn(JVarClientUtils.getInstance().getString(jv,
				fieldNum, PROMPTCOLUMN_INDEX)); // String

		verField.setIDescriptor(JVarClientUtils.getInstance().getString(jv,
				fieldNum, IDESCRIPTOR_INDEX)); // String

		// promptText is emptied before the read, so the buffer holds only this record's prompt
		// texts when they are copied into verField.
		promptText.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum,
				PROMPTTEXT_INDEX, promptText); // Array - List
		verField.setPromptText(promptText.toArray(new String[0])); // Array -
																	// List

		verField.setLabelColumn(JVarClientUtils.getInstance().getInteger(jv,
				fieldNum, LABELCOLUMN_INDEX)); // Integer

		verField.setLayoutType(JVarClientUtils.getInstance().getString(jv,
				fieldNum, LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a VerField from inside value mvNum of attribute fieldNum of a jVarClient record. It
	 * sets the twelve scalar properties through hyperLink, then always throws
	 * InvalidNestLevelException through illegalNestLevel. Those twelve stay on verField, and the
	 * remaining 22 properties are not touched.
	 */
	public void fromJVarClient(VerField verField, jVarClient jv, int fieldNum,
			int mvNum) throws InvalidNestLevelException {
		verField.setFieldname(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, FIELDNAME_INDEX)); // String

		verField.setTextcharMax(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, TEXTCHARMAX_INDEX)); // String

		verField.setColumn(JVarClientUtils.getInstance().getInteger(jv,
				fieldNum, mvNum, COLUMN_INDEX)); // Integer

		verField.setRow(JVarClientUtils.getInstance().getInteger(jv, fieldNum,
				mvNum, ROW_INDEX)); // Integer

		verField.setExpansion(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, DROPDOWN_INDEX)); // String

		verField.setSelection(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, SELECTION_INDEX)); // String

		verField.setPopupControl(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, CASECONV_INDEX)); // String

		verField.setDisplayType(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, HYPERLINK_INDEX)); // String

		illegalNestLevel("label of type List<String> can not be converted from single sub-value");

	}

	/**
	 * Collects every top-level entry of jv into temporary converters with getJVarObjectList, then
	 * appends the matching VerField objects to verFieldList. Entries already in the list stay.
	 */
	public void fromJVarClient(List<VerField> verFieldList, jVarClient jv)
			throws InvalidNestLevelException {
		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				verFieldConverterList, new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * Same as the list reader above, with the entries read from within attribute fieldNum.
	 */
	public void fromJVarClient(List<VerField> verFieldList, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				verFieldConverterList, new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * Sizes the converter array with getNumberOfAttributes(jv) and copies the filled converters
	 * into verFieldArray at the same indices, so verFieldArray needs at least that many slots.
	 */
	public void fromJVarClient(VerField[] verFieldArray, jVarClient jv)
			throws InvalidNestLevelException {
		VerFieldConverter[] verFieldConverterArray = new VerFieldConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				verFieldConverterArray, new VerFieldConverter());
		dataArrayFromConverterArray(verFieldConverterArray, verFieldArray);

	}

	/**
	 * The count comes from getNumberOfValues(jv, fieldNum). With 5 values, slots 0 to 4 of
	 * verFieldArray are written.
	 */
	public void fromJVarClient(VerField[] verFieldArray, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		VerFieldConverter[] verFieldConverterArray = new VerFieldConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum,
				verFieldConverterArray, new VerFieldConverter());
		dataArrayFromConverterArray(verFieldConverterArray, verFieldArray);

	}

	/**
	 * Writes this instance's properties into a jVarClient from jVarClientFactory.get(), at the
	 * positions toJVar() uses. The list properties are passed as List objects. fromJVarClient(jv)
	 * reads the same layout.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,
				this.fieldname); // String

		JVarClientUtils.getInstance().setValue(jv, TEXTCHARMAX_INDEX,
				this.textcharMax); // String

		JVarClientUtils.getInstance().setValue(jv, COLUMN_INDEX, this.column); // Integer

		JVarClientUtils.getInstance().setValue(jv, ROW_INDEX, this.row); // Integer

		JVarClientUtils.getInstance().setValue(jv, EXPANSION_INDEX,
				this.expansion); // String

		JVarClientUtils.getInstance().setValue(jv, ENRICHMENTCHAR_INDEX,
				this.enrichmentChar); // String

		JVarClientUtils.getInstance().setValue(jv, DROPDOWN_INDEX,
				this.dropDown); // String

		JVarClientUtils.getInstance().setValue(jv, SELECTION_INDEX,
				this.selection); // String

		JVarClientUtils.getInstance().setValue(jv, POPUPCONTROL_INDEX,
				this.popupControl); // String

		JVarClientUtils.getInstance().setValue(jv, CASECONV_INDEX, this.caseConv); // String

		JVarClientUtils.getInstance().setValue(jv, DISPLAYTYPE_INDEX,
				this.displayType); // String

		JVarClientUtils.getInstance().setValue(jv, HYPERLINK_INDEX,
				this.hyperLink); // String

		JVarClientUtils.getInstance().setValue(jv, LABEL_INDEX, this.label); // Array
																				// -
																				// List

		JVarClientUtils.getInstance().setValue(jv, TOOLTIP_INDEX, this.tooltip); // Array
																					// -
																					// List

		JVarClientUtils.getInstance().setValue(jv, HOTVALIDATE_INDEX,
				this.hotValidate); // String

		JVarClientUtils.getInstance().setValue(jv, HOTFIELD_INDEX, this.hotField); // String

		JVarClientUtils.getInstance().setValue(jv, WEBVALIDATE_INDEX,
				this.webValidate); // String

		JVarClientUtils.getInstance().setValue(jv, ENRICHMENT_INDEX,
				this.enrichment); // String

		JVarClientUtils.getInstance().setValue(jv, ATTRIBS_INDEX, this.attribs); // String

		JVarClientUtils.getInstance().setValue(jv, ACTUALFIELDNAME_INDEX,
				this.actualFieldName); // String

		JVarClientUtils.getInstance().setValue(jv, AUTOMFIELD_INDEX,
				this.automfield); // String

		JVarClientUtils.getInstance().setValue(jv, AUTOMOLDCONTENT_INDEX,
				this.automOldContent); // String

		JVarClientUtils.getInstance().setValue(jv, MANDATORY_INDEX,
				this.mandatory); // String

		JVarClientUtils.getInstance().setValue(jv, AUTOMNEWCONTENT_INDEX,
				this.automNewContent); // String

		JVarClientUtils.getInstance().setValue(jv, RIGHTADJFIELD_INDEX,
				this.rightAdjField); // String

		JVarClientUtils.getInstance().setValue(jv, REKEYFIELD_INDEX,
				this.rekeyField); // String

		JVarClientUtils.getInstance().setValue(jv, VALIDATIONRTN_INDEX,
				this.validationRtn); // String

		JVarClientUtils.getInstance().setValue(jv, NOINPUTNOCHANGE_INDEX,
				this.noInputnoChange); // String

		JVarClientUtils.getInstance().setValue(jv, ENRICOLUMN_INDEX,
				this.enriColumn); // String

		JVarClientUtils.getInstance().setValue(jv, PROMPTCOLUMN_INDEX,
				this.promptColumn); // String

		JVarClientUtils.getInstance().setValue(jv, IDESCRIPTOR_INDEX,
				this.iDescriptor); // String

		JVarClientUtils.getInstance().setValue(jv, PROMPTTEXT_INDEX,
				this.promptText); // Array - List

		JVarClientUtils.getInstance().setValue(jv, LABELCOLUMN_INDEX,
				this.labelColumn); // Integer

		JVarClientUtils.getInstance().setValue(jv, LAYOUTTYPE_INDEX,
				this.layoutType); // String

		return jv;
	}

	/**
	 * Same layout as toJVarClient(), with the values taken from verField and its arrays wrapped
	 * with Arrays.asList. A null array there throws NullPointerException before that property's
	 * setValue runs.
	 */
	public jVarClient toJVarClient(VerField verField)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,
				verField.getFieldname()); // String

		JVarClientUtils.getInstance().setValue(jv, TEXTCHARMAX_INDEX,
				verField.getTextcharMax()); // String

		JVarClientUtils.getInstance().setValue(jv, COLUMN_INDEX,
				verField.getColumn()); // Integer

		JVarClientUtils.getInstance().setValue(jv, ROW_INDEX, verField.getRow()); // Integer

		JVarClientUtils.getInstance().setValue(jv, EXPANSION_INDEX,
				verField.getExpansion()); // String

		JVarClientUtils.getInstance().setValue(jv, ENRICHMENTCHAR_INDEX,
				verField.getEnrichmentChar()); // String

		JVarClientUtils.getInstance().setValue(jv, DROPDOWN_INDEX,
				verField.getDropDown()); // String

		JVarClientUtils.getInstance().setValue(jv, SELECTION_INDEX,
				verField.getSelection()); // String

		JVarClientUtils.getInstance().setValue(jv, POPUPCONTROL_INDEX,
				verField.getPopupControl()); // String

		JVarClientUtils.getInstance().setValue(jv, CASECONV_INDEX,
				verField.getCaseConv()); // String

		JVarClientUtils.getInstance().setValue(jv, DISPLAYTYPE_INDEX,
				verField.getDisplayType()); // String

		JVarClientUtils.getInstance().setValue(jv, HYPERLINK_INDEX,
				verField.getHyperLink()); // String

		JVarClientUtils.getInstance().setValue(jv, LABEL_INDEX,
				Arrays.asList(verField.getLabel())); // Array

		JVarClientUtils.getInstance().setValue(jv, TOOLTIP_INDEX,
				Arrays.asList(verField.getTooltip())); // Array

		JVarClientUtils.getInstance().setValue(jv, HOTVALIDATE_INDEX,
				verField.getHotValidate()); // String

		JVarClientUtils.getInstance().setValue(jv, HOTFIELD_INDEX,
				verField.getHotField()); // String

		JVarClientUtils.getInstance().setValue(jv, WEBVALIDATE_INDEX,
				verField.getWebValidate()); // String

		JVarClientUtils.getInstance().setValue(jv, ENRICHMENT_INDEX,
				verField.getEnrichment()); // String

		JVarClientUtils.getInstance().setValue(jv, ATTRIBS_INDEX,
				verField.getAttribs()); // String

		JVarClientUtils.getInstance().setValue(jv, ACTUALFIELDNAME_INDEX,
				verField.getActualFieldName()); // String

		JVarClientUtils.getInstance().setValue(jv, AUTOMFIELD_INDEX,
				verField.getAutomfield()); // String

		JVarClientUtils.getInstance().setValue(jv, AUTOMOLDCONTENT_INDEX,
				verField.getAutomOldContent()); // String

		JVarClientUtils.getInstance().setValue(jv, MANDATORY_INDEX,
				verField.getMandatory()); // String

		JVarClientUtils.getInstance().setValue(jv, AUTOMNEWCONTENT_INDEX,
				verField.getAutomNewContent()); // String

		JVarClientUtils.getInstance().setValue(jv, RIGHTADJFIELD_INDEX,
				verField.getRightAdjField()); // String

		JVarClientUtils.getInstance().setValue(jv, REKEYFIELD_INDEX,
				verField.getRekeyField()); // String

		JVarClientUtils.getInstance().setValue(jv, VALIDATIONRTN_INDEX,
				verField.getValidationRtn()); // String

		JVarClientUtils.getInstance().setValue(jv, NOINPUTNOCHANGE_INDEX,
				verField.getNoInputnoChange()); // String

		JVarClientUtils.getInstance().setValue(jv, ENRICOLUMN_INDEX,
				verField.getEnriColumn()); // String

		JVarClientUtils.getInstance().setValue(jv, PROMPTCOLUMN_INDEX,
				verField.getPromptColumn()); // String

		JVarClientUtils.getInstance().setValue(jv, IDESCRIPTOR_INDEX,
				verField.getIDescriptor()); // String

		JVarClientUtils.getInstance().setValue(jv, PROMPTTEXT_INDEX,
				Arrays.asList(verField.getPromptText())); // Array

		JVarClientUtils.getInstance().setValue(jv, LABELCOLUMN_INDEX,
				verField.getLabelColumn()); // Integer

		JVarClientUtils.getInstance().setValue(jv, LAYOUTTYPE_INDEX,
				verField.getLayoutType()); // String

		return jv;
	}

	/**
	 * Element i of the list becomes nested record i + 1, converted through a new converter, so two
	 * elements fill positions 1 and 2. An empty list returns the record as the factory produced
	 * it.
	 */
	public jVarClient toJVarClient(List<VerField> verFieldList)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < verFieldList.size(); i++) {
			VerFieldConverter verFieldConverter = new VerFieldConverter();
			dataToConverter(verFieldList.get(i), verFieldConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, verFieldConverter);

		}
		return jv;
	}

	/**
	 * Array form of the loop above, with the same i + 1 positions and the same
	 * NullPointerException on a null element.
	 */
	public jVarClient toJVarClient(VerField[] verFieldArray)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < verFieldArray.length; i++) {
			VerFieldConverter verFieldConverter = new VerFieldConverter();
			dataToConverter(verFieldArray[i], verFieldConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, verFieldConverter);

		}
		return jv;
	}

	/**
	 * A null jv gives a default instance, and otherwise the jVarClient constructor reads it. A new
	 * object is returned in both cases.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new VerFieldConverter();
		} else {
			return new VerFieldConverter(jv);
		}

	}

	/**
	 * Fills this instance from a JDynArray's top-level positions through JDynUtils. It follows
	 * fromJVar(jv) in property order and in its list handling.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setFieldname(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX)); // String

		setTextcharMax(JDynUtils.getInstance().getString(jd, TEXTCHARMAX_INDEX)); // String

		setColumn(JDynUtils.getInstance().getInteger(jd, COLUMN_INDEX)); // Integer

		setRow(JDynUtils.getInstance().getInteger(jd, ROW_INDEX)); // Integer

		setExpansion(JDynUtils.getInstance().getString(jd, EXPANSION_INDEX)); // String

		setEnrichmentChar(JDynUtils.getInstance().getString(jd,
				ENRICHMENTCHAR_INDEX)); // String

		setDropDown(JDynUtils.getInstance().getString(jd, DROPDOWN_INDEX)); // String

		setSelection(JDynUtils.getInstance().getString(jd, SELECTION_INDEX)); // String

		setPopupControl(JDynUtils.getInstance().getString(jd, POPUPCONTROL_INDEX)); // String

		setCaseConv(JDynUtils.getInstance().getString(jd, CASECONV_INDEX)); // String

		setDisplayType(JDynUtils.getInstance().getString(jd, DISPLAYTYPE_INDEX)); // String

		setHyperLink(JDynUtils.getInstance().getString(jd, HYPERLINK_INDEX)); // String

		// The toArray snapshot is taken before setLabel clears label, so the values getStringList
		// placed in the list survive the setter.
		JDynUtils.getInstance().getStringList(jd, LABEL_INDEX, label); // Array
																		// -
																		// List
		setLabel(label.toArray(new String[0])); // Array - List

		JDynUtils.getInstance().getStringList(jd, TOOLTIP_INDEX, tooltip); // Array
																			// -
																			// List
		setTooltip(tooltip.toArray(new String[0])); // Array - List

		setHotValidate(JDynUtils.getInstance().getString(jd, HOTVALIDATE_INDEX)); // String

		setHotField(JDynUtils.getInstance().getString(jd, HOTFIELD_INDEX)); // String

		setWebValidate(JDynUtils.getInstance().getString(jd, WEBVALIDATE_INDEX)); // String

		setEnrichment(JDynUtils.getInstance().getString(jd, ENRICHMENT_INDEX)); // String

		setAttribs(JDynUtils.getInstance().getString(jd, ATTRIBS_INDEX)); // String

		setActualFieldName(JDynUtils.getInstance().getString(jd,
				ACTUALFIELDNAME_INDEX)); // String

		setAutomfield(JDynUtils.getInstance().getString(jd, AUTOMFIELD_INDEX)); // String

		setAutomOldContent(JDynUtils.getInstance().getString(jd,
				AUTOMOLDCONTENT_INDEX)); // String

		setMandatory(JDynUtils.getInstance().getString(jd, MANDATORY_INDEX)); // String

		setAutomNewContent(JDynUtils.getInstance().getString(jd,
				AUTOMNEWCONTENT_INDEX)); // String

		setRightAdjField(JDynUtils.getInstance().getString(jd, RIGHTADJFIELD_INDEX)); // String

		setRekeyField(JDynUtils.getInstance().getString(jd, REKEYFIELD_INDEX)); // String

		setValidationRtn(JDynUtils.getInstance().getString(jd, VALIDATIONRTN_INDEX)); // String

		setNoInputnoChange(JDynUtils.getInstance().getString(jd,
				NOINPUTNOCHANGE_INDEX)); // String

		setEnriColumn(JDynUtils.getInstance().getString(jd, ENRICOLUMN_INDEX)); // String

		setPromptColumn(JDynUtils.getInstance().getString(jd, PROMPTCOLUMN_INDEX)); // String

		setIDescriptor(JDynUtils.getInstance().getString(jd, IDESCRIPTOR_INDEX)); // String

		JDynUtils.getInstance().getStringList(jd, PROMPTTEXT_INDEX, promptText); // Array
																					// -
																					// List
		setPromptText(promptText.toArray(new String[0])); // Array - List

		setLabelColumn(JDynUtils.getInstance().getInteger(jd, LABELCOLUMN_INDEX)); // Integer

		setLayoutType(JDynUtils.getInstance().getString(jd, LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a top-level JDynArray record into verField. The three list properties pass through
	 * this converter's label, tooltip and promptText, which keep the read values afterwards.
	 */
	public void fromJDyn(VerField verField, JDynArray jd)
			throws InvalidNestLevelException {
		verField.setFieldname(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX)); // String

		verField.setTextcharMax(JDynUtils.getInstance().getString(jd,
				TEXTCHARMAX_INDEX)); // String

		verField.setColumn(JDynUtils.getInstance().getInteger(jd, COLUMN_INDEX)); // Integer

		verField.setRow(JDynUtils.getInstance().getInteger(jd, ROW_INDEX)); // Integer

		verField.setExpansion(JDynUtils.getInstance().getString(jd, EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(JDynUtils.getInstance().getString(jd,
				ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(JDynUtils.getInstance().getString(jd, DROPDOWN_INDEX)); // String

		verField.setSelection(JDynUtils.getInstance().getString(jd, SELECTION_INDEX)); // String

		verField.setPopupControl(JDynUtils.getInstance().getString(jd,
				POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(JDynUtils.getInstance().getString(jd, CASECONV_INDEX)); // String

		verField.setDisplayType(JDynUtils.getInstance().getString(jd,
				DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(JDynUtils.getInstance().getString(jd, HYPERLINK_INDEX)); // String

		// Cleared first so verField's labels come only from jd, not from this converter's earlier
		// contents.
		label.clear();
		JDynUtils.getInstance().getStringList(jd, LABEL_INDEX, label); // Array
																		// -
																		// List
		verField.setLabel(label.toArray(new String[0])); // Array - List

		tooltip.clear();
		JDynUtils.getInstance().getStringList(jd, TOOLTIP_INDEX, tooltip); // Array
																			// -
																			// List
		verField.setTooltip(tooltip.toArray(new String[0])); // Array - List

		verField.setHotValidate(JDynUtils.getInstance().getString(jd, HOTVALIDATE_INDEX)); // String

		verField.setHotField(JDynUtils.getInstance().getString(jd, HOTFIELD_INDEX)); // String

		verField.setWebValidate(JDynUtils.getInstance().getString(jd,
				WEBVALIDATE_INDEX)); // String

		verField.setEnrichment(JDynUtils.getInstance().getString(jd, ENRICHMENT_INDEX)); // String

		verField.setAttribs(JDynUtils.getInstance().getString(jd, ATTRIBS_INDEX)); // String

		verField.setActualFieldName(JDynUtils.getInstance().getString(jd,
				ACTUALFIELDNAME_INDEX)); // String

		verField.setAutomfield(JDynUtils.getInstance().getString(jd, AUTOMFIELD_INDEX)); // String

		verField.setAutomOldContent(JDynUtils.getInstance().getString(jd,
				AUTOMOLDCONTENT_INDEX)); // String

		verField.setMandatory(JDynUtils.getInstance().getString(jd, MANDATORY_INDEX)); // String

		verField.setAutomNewContent(JDynUtils.getInstance().getString(jd,
				AUTOMNEWCONTENT_INDEX)); // String

		verField.setRightAdjField(JDynUtils.getInstance().getString(jd,
				RIGHTADJFIELD_INDEX)); // String

		verField.setRekeyField(JDynUtils.getInstance().getString(jd, REKEYFIELD_INDEX)); // String

		verField.setValidationRtn(JDynUtils.getInstance().getString(jd,
				VALIDATIONRTN_INDEX)); // String

		verField.setNoInputnoChange(JDynUtils.getInstance().getString(jd,
				NOINPUTNOCHANGE_INDEX)); // String

		verField.setEnriColumn(JDynUtils.getInstance().getString(jd, ENRICOLUMN_INDEX)); // String

		verField.setPromptColumn(JDynUtils.getInstance().getString(jd,
				PROMPTCOLUMN_INDEX)); // String

		verField.setIDescriptor(JDynUtils.getInstance().getString(jd,
				IDESCRIPTOR_INDEX)); // String

		promptText.clear();
		JDynUtils.getInstance().getStringList(jd, PROMPTTEXT_INDEX, promptText); // Array
																					// -
																					// List
		verField.setPromptText(promptText.toArray(new String[0])); // Array - List

		verField.setLabelColumn(JDynUtils.getInstance().getInteger(jd,
				LABELCOLUMN_INDEX)); // Integer

		verField.setLayoutType(JDynUtils.getInstance().getString(jd,
				LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads a VerField nested inside attribute fieldNum of jd, with one position within fieldNum
	 * per index constant. It mirrors toJDyn(VerField, jd, fieldNum), which writes to the same
	 * coordinates.
	 */
	public void fromJDyn(VerField verField, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		verField.setFieldname(JDynUtils.getInstance().getString(jd, fieldNum,
				FIELDNAME_INDEX)); // String

		verField.setTextcharMax(JDynUtils.getInstance().getString(jd, fieldNum,
				TEXTCHARMAX_INDEX)); // String

		verField.setColumn(JDynUtils.getInstance().getInteger(jd, fieldNum,
				COLUMN_INDEX)); // Integer

		verField.setRow(JDynUtils.getInstance().getInteger(jd, fieldNum, ROW_INDEX)); // Integer

		verField.setExpansion(JDynUtils.getInstance().getString(jd, fieldNum,
				EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(JDynUtils.getInstance().getString(jd, fieldNum,
				ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(JDynUtils.getInstance().getString(jd, fieldNum,
				DROPDOWN_INDEX)); // String

		verField.setSelection(JDynUtils.getInstance().getString(jd, fieldNum,
				SELECTION_INDEX)); // String

		verField.setPopupControl(JDynUtils.getInstance().getString(jd, fieldNum,
				POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(JDynUtils.getInstance().getString(jd, fieldNum,
				CASECONV_INDEX)); // String

		verField.setDisplayType(JDynUtils.getInstance().getString(jd, fieldNum,
				DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(JDynUtils.getInstance().getString(jd, fieldNum,
				HYPERLINK_INDEX)); // String

		// label, and tooltip below, are emptied before their reads so no earlier contents reach
		// verField.
		label.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, LABEL_INDEX, label); // Array
																					// -
																					// List
		verField.setLabel(label.toArray(new String[0])); // Array - List

		tooltip.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, TOOLTIP_INDEX, tooltip); // Array
																						// -
																						// List
		verField.setTooltip(tooltip.toArray(new String[0])); // Array - List

		verField.setHotValidate(JDynUtils.getInstance().getString(jd, fieldNum,
				HOTVALIDATE_INDEX)); // String

		verField.setHotField(JDynUtils.getInstance().getString(jd, fieldNum,
				HOTFIELD_INDEX)); // String

		verField.setWebValidate(JDynUtils.getInstance().getString(jd, fieldNum,
				WEBVALIDATE_INDEX)); // String

		verField.setEnrichment(JDynUtils.getInstance().getString(jd, fieldNum,
				ENRICHMENT_INDEX)); // String

		verField.setAttribs(JDynUtils.getInstance().getString(jd, fieldNum,
				ATTRIBS_INDEX)); // String

		verField.setActualFieldName(JDynUtils.getInstance().getString(jd,
				fieldNum, ACTUALFIELDNAME_INDEX)); // String

		verField.setAutomfield(JDynUtils.getInstance().getString(jd, fieldNum,
				AUTOMFIELD_INDEX)); // String

		verField.setAutomOldContent(JDynUtils.getInstance().getString(jd,
				fieldNum, AUTOMOLDCONTENT_INDEX)); // String

		verField.setMandatory(JDynUtils.getInstance().getString(jd, fieldNum,
				MANDATORY_INDEX)); // String

		verField.setAutomNewContent(JDynUtils.getInstance().getString(jd,
				fieldNum, AUTOMNEWCONTENT_INDEX)); // String

		verField.setRightAdjField(JDynUtils.getInstance().getString(jd, fieldNum,
				RIGHTADJFIELD_INDEX)); // String

		verField.setRekeyField(JDynUtils.getInstance().getString(jd, fieldNum,
				REKEYFIELD_INDEX)); // String

		verField.setValidationRtn(JDynUtils.getInstance().getString(jd, fieldNum,
				VALIDATIONRTN_INDEX)); // String

		verField.setNoInputnoChange(JDynUtils.getInstance().getString(jd,
				fieldNum, NOINPUTNOCHANGE_INDEX)); // String

		verField.setEnriColumn(JDynUtils.getInstance().getString(jd, fieldNum,
				ENRICOLUMN_INDEX)); // String

		verField.setPromptColumn(JDynUtils.getInstance().getString(jd, fieldNum,
				PROMPTCOLUMN_INDEX)); // String

		verField.setIDescriptor(JDynUtils.getInstance().getString(jd, fieldNum,
				IDESCRIPTOR_INDEX)); // String

		JDynUtils.getInstance().getStringList(jd, fieldNum, PROMPTTEXT_INDEX,
				promptText); // Array - List
		verField.setPromptText(promptText.toArray(new String[0])); // Array -
																	// List

		verField.setLabelColumn(JDynUtils.getInstance().getInteger(jd, fieldNum,
				LABELCOLUMN_INDEX)); // Integer

		verField.setLayoutType(JDynUtils.getInstance().getString(jd, fieldNum,
				LAYOUTTYPE_INDEX)); // String

	}

	/**
	 * Reads from inside value valueNum of attribute fieldNum. The twelve scalar properties through
	 * hyperLink are set on verField, then illegalNestLevel always throws, with a different message
	 * from the jVar and jVarClient versions. The caller sees the exception, but verField keeps
	 * those twelve values.
	 */
	public void fromJDyn(VerField verField, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		verField.setFieldname(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, FIELDNAME_INDEX)); // String

		verField.setTextcharMax(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, TEXTCHARMAX_INDEX)); // String

		verField.setColumn(JDynUtils.getInstance().getInteger(jd, fieldNum,
				valueNum, COLUMN_INDEX)); // Integer

		verField.setRow(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum,
				ROW_INDEX)); // Integer

		verField.setExpansion(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, EXPANSION_INDEX)); // String

		verField.setEnrichmentChar(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, ENRICHMENTCHAR_INDEX)); // String

		verField.setDropDown(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, DROPDOWN_INDEX)); // String

		verField.setSelection(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SELECTION_INDEX)); // String

		verField.setPopupControl(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, POPUPCONTROL_INDEX)); // String

		verField.setCaseConv(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, CASECONV_INDEX)); // String

		verField.setDisplayType(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, DISPLAYTYPE_INDEX)); // String

		verField.setHyperLink(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, HYPERLINK_INDEX)); // String

		illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	}

	/**
	 * Reads all top-level entries of jd through getJDynObjectList and appends one VerField per
	 * entry to verFieldList, keeping its earlier entries.
	 */
	public void fromJDyn(List<VerField> verFieldList, JDynArray jd)
			throws InvalidNestLevelException {
		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, verFieldConverterList,
				new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * Same as the list reader above, with the entries read from within attribute fieldNum.
	 */
	public void fromJDyn(List<VerField> verFieldList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				verFieldConverterList, new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * Unlike the single-VerField reader for the same depth, this list form does not call
	 * illegalNestLevel itself. It passes fieldNum and valueNum to getJDynObjectList and appends a
	 * VerField for each converter that call produces.
	 */
	public void fromJDyn(List<VerField> verFieldList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				verFieldConverterList, new VerFieldConverter());
		dataListFromConverterList(verFieldConverterList, verFieldList);

	}

	/**
	 * The converter array is sized by jd.getNumberOfAttributes(), asked of the JDynArray directly
	 * rather than through JDynUtils. verFieldArray must have at least that many slots.
	 */
	public void fromJDyn(VerField[] verFieldArray, JDynArray jd)
			throws InvalidNestLevelException {
		VerFieldConverter[] verFieldConverterArray = new VerFieldConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, verFieldConverterArray,
				new VerFieldConverter());
		dataArrayFromConverterArray(verFieldConverterArray, verFieldArray);

	}

	/**
	 * The count comes from jd.getNumberOfValues(fieldNum). Entries are read from within that
	 * attribute and copied to verFieldArray at the same indices.
	 */
	public void fromJDyn(VerField[] verFieldArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		VerFieldConverter[] verFieldConverterArray = new VerFieldConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				verFieldConverterArray, new VerFieldConverter());
		dataArrayFromConverterArray(verFieldConverterArray, verFieldArray);

	}

	/**
	 * Loops once per sub-value of value valueNum in attribute fieldNum, passing the same
	 * coordinates on every pass to the single-VerField reader, which always throws. With zero
	 * sub-values the body never runs and verFieldArray is untouched. With one or more, the first
	 * pass sets twelve properties on a new VerField and then throws before anything is stored in
	 * verFieldArray.
	 */
	public void fromJDyn(VerField[] verFieldArray, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			VerField verField = new VerField();
			fromJDyn(verField, jd, fieldNum, valueNum);
			verFieldArray[i - 1] = verField;
		}

	}

	/**
	 * Builds a new JDynArray from this instance's properties at their top-level positions. The raw
	 * field values, including the Integer and List fields, go straight to setValue. fromJDyn(jd)
	 * reads the same positions.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, this.fieldname); // String

		JDynUtils.getInstance().setValue(jd, TEXTCHARMAX_INDEX, this.textcharMax); // String

		JDynUtils.getInstance().setValue(jd, COLUMN_INDEX, this.column); // Integer

		JDynUtils.getInstance().setValue(jd, ROW_INDEX, this.row); // Integer

		JDynUtils.getInstance().setValue(jd, EXPANSION_INDEX, this.expansion); // String

		JDynUtils.getInstance().setValue(jd, ENRICHMENTCHAR_INDEX,
				this.enrichmentChar); // String

		JDynUtils.getInstance().setValue(jd, DROPDOWN_INDEX, this.dropDown); // String

		JDynUtils.getInstance().setValue(jd, SELECTION_INDEX, this.selection); // String

		JDynUtils.getInstance().setValue(jd, POPUPCONTROL_INDEX, this.popupControl); // String

		JDynUtils.getInstance().setValue(jd, CASECONV_INDEX, this.caseConv); // String

		JDynUtils.getInstance().setValue(jd, DISPLAYTYPE_INDEX, this.displayType); // String

		JDynUtils.getInstance().setValue(jd, HYPERLINK_INDEX, this.hyperLink); // String

		// The List is passed as is, so the list-typed setValue receives it. tooltip and promptText
		// below are handled the same way.
		JDynUtils.getInstance().setValue(jd, LABEL_INDEX, this.label); // Array -
																		// List

		JDynUtils.getInstance().setValue(jd, TOOLTIP_INDEX, this.tooltip); // Array
																			// -
																			// List

		JDynUtils.getInstance().setValue(jd, HOTVALIDATE_INDEX, this.hotValidate); // String

		JDynUtils.getInstance().setValue(jd, HOTFIELD_INDEX, this.hotField); // String

		JDynUtils.getInstance().setValue(jd, WEBVALIDATE_INDEX, this.webValidate); // String

		JDynUtils.getInstance().setValue(jd, ENRICHMENT_INDEX, this.enrichment); // String

		JDynUtils.getInstance().setValue(jd, ATTRIBS_INDEX, this.attribs); // String

		JDynUtils.getInstance().setValue(jd, ACTUALFIELDNAME_INDEX,
				this.actualFieldName); // String

		JDynUtils.getInstance().setValue(jd, AUTOMFIELD_INDEX, this.automfield); // String

		JDynUtils.getInstance().setValue(jd, AUTOMOLDCONTENT_INDEX,
				this.automOldContent); // String

		JDynUtils.getInstance().setValue(jd, MANDATORY_INDEX, this.mandatory); // String

		JDynUtils.getInstance().setValue(jd, AUTOMNEWCONTENT_INDEX,
				this.automNewContent); // String

		JDynUtils.getInstance().setValue(jd, RIGHTADJFIELD_INDEX, this.rightAdjField); // String

		JDynUtils.getInstance().setValue(jd, REKEYFIELD_INDEX, this.rekeyField); // String

		JDynUtils.getInstance().setValue(jd, VALIDATIONRTN_INDEX, this.validationRtn); // String

		JDynUtils.getInstance().setValue(jd, NOINPUTNOCHANGE_INDEX,
				this.noInputnoChange); // String

		JDynUtils.getInstance().setValue(jd, ENRICOLUMN_INDEX, this.enriColumn); // String

		JDynUtils.getInstance().setValue(jd, PROMPTCOLUMN_INDEX, this.promptColumn); // String

		JDynUtils.getInstance().setValue(jd, IDESCRIPTOR_INDEX, this.iDescriptor); // String

		JDynUtils.getInstance().setValue(jd, PROMPTTEXT_INDEX, this.promptText); // Array
																					// -
																					// List

		JDynUtils.getInstance().setValue(jd, LABELCOLUMN_INDEX, this.labelColumn); // Integer

		JDynUtils.getInstance().setValue(jd, LAYOUTTYPE_INDEX, this.layoutType); // String

		return jd;
	}

	/**
	 * Same positions as toJDyn(), but every scalar, the Integer ones included, is first passed
	 * through getStringValue, and setValue receives that result. The array properties are wrapped
	 * with Arrays.asList instead, so a null array throws NullPointerException at that property.
	 */
	public JDynArray toJDyn(VerField verField) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getFieldname())); // String

		JDynUtils.getInstance().setValue(jd, TEXTCHARMAX_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getTextcharMax())); // String

		JDynUtils.getInstance().setValue(jd, COLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getColumn())); // Integer

		JDynUtils.getInstance().setValue(jd, ROW_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRow())); // Integer

		JDynUtils.getInstance().setValue(jd, EXPANSION_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getExpansion())); // String

		JDynUtils.getInstance().setValue(jd, ENRICHMENTCHAR_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnrichmentChar())); // String

		JDynUtils.getInstance().setValue(jd, DROPDOWN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getDropDown())); // String

		JDynUtils.getInstance().setValue(jd, SELECTION_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getSelection())); // String

		JDynUtils.getInstance().setValue(jd, POPUPCONTROL_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getPopupControl())); // String

		JDynUtils.getInstance().setValue(jd, CASECONV_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getCaseConv())); // String

		JDynUtils.getInstance().setValue(jd, DISPLAYTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getDisplayType())); // String

		JDynUtils.getInstance().setValue(jd, HYPERLINK_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHyperLink())); // String

		JDynUtils.getInstance().setValue(jd, LABEL_INDEX,
				Arrays.asList(verField.getLabel())); // Array

		JDynUtils.getInstance().setValue(jd, TOOLTIP_INDEX,
				Arrays.asList(verField.getTooltip())); // Array

		JDynUtils.getInstance().setValue(jd, HOTVALIDATE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHotValidate())); // String

		JDynUtils.getInstance().setValue(jd, HOTFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHotField())); // String

		JDynUtils.getInstance().setValue(jd, WEBVALIDATE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getWebValidate())); // String

		JDynUtils.getInstance().setValue(jd, ENRICHMENT_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnrichment())); // String

		JDynUtils.getInstance().setValue(jd, ATTRIBS_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAttribs())); // String

		JDynUtils.getInstance().setValue(jd, ACTUALFIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getActualFieldName())); // String

		JDynUtils.getInstance().setValue(jd, AUTOMFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAutomfield())); // String

		JDynUtils.getInstance().setValue(jd, AUTOMOLDCONTENT_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAutomOldContent())); // String

		JDynUtils.getInstance().setValue(jd, MANDATORY_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getMandatory())); // String

		JDynUtils.getInstance().setValue(jd, AUTOMNEWCONTENT_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAutomNewContent())); // String

		JDynUtils.getInstance().setValue(jd, RIGHTADJFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRightAdjField())); // String

		JDynUtils.getInstance().setValue(jd, REKEYFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRekeyField())); // String

		JDynUtils.getInstance().setValue(jd, VALIDATIONRTN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getValidationRtn())); // String

		JDynUtils.getInstance().setValue(jd, NOINPUTNOCHANGE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getNoInputnoChange())); // String

		JDynUtils.getInstance().setValue(jd, ENRICOLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnriColumn())); // String

		JDynUtils.getInstance().setValue(jd, PROMPTCOLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getPromptColumn())); // String

		JDynUtils.getInstance().setValue(jd, IDESCRIPTOR_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getIDescriptor())); // String

		JDynUtils.getInstance().setValue(jd, PROMPTTEXT_INDEX,
				Arrays.asList(verField.getPromptText())); // Array

		JDynUtils.getInstance().setValue(jd, LABELCOLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getLabelColumn())); // Integer

		JDynUtils.getInstance().setValue(jd, LAYOUTTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getLayoutType())); // String

		return jd;
	}

	/**
	 * Writes verField into the caller's jd, each property at its index position within attribute
	 * fieldNum, with scalars passed through getStringValue. toJDyn(VerField[]) calls it with
	 * fieldNum set to i + 1, so element 0 goes into attribute 1 and element 2 into attribute 3.
	 */
	public void toJDyn(VerField verField, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getFieldname())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, TEXTCHARMAX_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getTextcharMax())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, COLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getColumn())); // Integer

		JDynUtils.getInstance().setValue(jd, fieldNum, ROW_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRow())); // Integer

		JDynUtils.getInstance().setValue(jd, fieldNum, EXPANSION_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getExpansion())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, ENRICHMENTCHAR_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnrichmentChar())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, DROPDOWN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getDropDown())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, SELECTION_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getSelection())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, POPUPCONTROL_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getPopupControl())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, CASECONV_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getCaseConv())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, DISPLAYTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getDisplayType())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, HYPERLINK_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHyperLink())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, LABEL_INDEX,
				Arrays.asList(verField.getLabel())); // Array

		JDynUtils.getInstance().setValue(jd, fieldNum, TOOLTIP_INDEX,
				Arrays.asList(verField.getTooltip())); // Array

		JDynUtils.getInstance().setValue(jd, fieldNum, HOTVALIDATE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHotValidate())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, HOTFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHotField())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, WEBVALIDATE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getWebValidate())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, ENRICHMENT_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnrichment())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, ATTRIBS_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAttribs())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, ACTUALFIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getActualFieldName())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, AUTOMFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAutomfield())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, AUTOMOLDCONTENT_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAutomOldContent())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, MANDATORY_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getMandatory())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, AUTOMNEWCONTENT_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getAutomNewContent())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, RIGHTADJFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRightAdjField())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, REKEYFIELD_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRekeyField())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, VALIDATIONRTN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getValidationRtn())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, NOINPUTNOCHANGE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getNoInputnoChange())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, ENRICOLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnriColumn())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, PROMPTCOLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getPromptColumn())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, IDESCRIPTOR_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getIDescriptor())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, PROMPTTEXT_INDEX,
				Arrays.asList(verField.getPromptText())); // Array

		JDynUtils.getInstance().setValue(jd, fieldNum, LABELCOLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getLabelColumn())); // Integer

		JDynUtils.getInstance().setValue(jd, fieldNum, LAYOUTTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getLayoutType())); // String

	}

	/**
	 * Writes the twelve scalar properties through hyperLink inside value valueNum of attribute
	 * fieldNum, then always throws InvalidNestLevelException. jd is left holding those twelve
	 * writes when the exception reaches the caller.
	 */
	public void toJDyn(VerField verField, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getFieldname())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TEXTCHARMAX_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getTextcharMax())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COLUMN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getColumn())); // Integer

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ROW_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getRow())); // Integer

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EXPANSION_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getExpansion())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ENRICHMENTCHAR_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getEnrichmentChar())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DROPDOWN_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getDropDown())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SELECTION_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getSelection())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, POPUPCONTROL_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getPopupControl())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CASECONV_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getCaseConv())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DISPLAYTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getDisplayType())); // String

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, HYPERLINK_INDEX,
				JDynUtils.getInstance().getStringValue(verField.getHyperLink())); // String

		illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	}

	/**
	 * Copies the list into new converters with dataListToConverterList and hands them to
	 * setJDynObjectList, which places them in the new JDynArray. An empty list passes an empty
	 * converter list.
	 */
	public JDynArray toJDyn(List<VerField> verFieldList)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		dataListToConverterList(verFieldList, verFieldConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, verFieldConverterList);

		return jd;
	}

	/**
	 * Same conversion as above, but the converters go inside attribute fieldNum of the caller's jd
	 * instead of a new array.
	 */
	public void toJDyn(List<VerField> verFieldList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<VerFieldConverter> verFieldConverterList = new ArrayList<VerFieldConverter>();
		dataListToConverterList(verFieldList, verFieldConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				verFieldConverterList);

	}

	/**
	 * A non-empty list always throws InvalidNestLevelException at this depth and writes nothing.
	 * An empty list instead makes jd.insert place an empty string at sub-value 1 of value valueNum
	 * in attribute fieldNum.
	 */
	public void toJDyn(List<VerField> verFieldList, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		if (verFieldList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Unlike toJDyn(List), which goes through setJDynObjectList, this array form writes each
	 * element with toJDyn(verField, jd, i + 1). A two-element array puts element 0 in attribute 1
	 * and element 1 in attribute 2, each property at its index position within that attribute. A
	 * zero-length array returns an empty new JDynArray.
	 */
	public JDynArray toJDyn(VerField[] verFieldArray)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < verFieldArray.length; i++) {
			toJDyn(verFieldArray[i], jd, i + 1);
		}
		return jd;
	}

	/**
	 * Element i is written as value i + 1 of fieldNum, through the list form.
	 */
	public void toJDyn(VerField[] verFieldArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		toJDyn(Arrays.asList(verFieldArray), jd, fieldNum);
	}

	/**
	 * Array counterpart of the list method above. Any element makes it throw before writing. A
	 * zero-length array inserts an empty string at sub-value 1 of value valueNum in attribute
	 * fieldNum.
	 */
	public void toJDyn(VerField[] verFieldArray, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		if (verFieldArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws an InvalidNestLevelException carrying errorMessage and never returns normally.
	 * Every nesting refusal in this class goes through this method.
	 */
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Returns a default instance when jd is null, and otherwise one read from jd's top-level
	 * positions by the JDynArray constructor. This instance is not changed.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new VerFieldConverter();
		} else {
			return new VerFieldConverter(jd);
		}
	}

}
