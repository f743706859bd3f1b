/*
 * Converts schema documents, each a name and a content string, between SchemaDocument objects and
 * three positional multi-value forms: jVar, jVarClient and JDynArray. In every read and write here
 * the name sits at position 1 and the content at position 2, either at top level or beneath a
 * given field or a field/value pair. Collection readers fill temporary converters through the
 * utility classes and then copy them into new SchemaDocument objects. Collection writers copy
 * documents into converters and hand those to the utilities or write them one by one. A converter
 * also carries its own name and content, which the single-argument from methods fill in and the
 * no-argument to methods write out.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.SchemaDocument;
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
import java.util.List;

/**
 * Serves both as a holder of one name/content pair and as a helper whose methods mostly act only
 * on their parameters, so any instance, even a freshly built empty one, can be used to call them.
 */
public class SchemaDocumentConverter implements JVarObject, JVarClientObject, JDynObject {
	
 	/**
 	 * One-based position of the name inside an entry; every read and write in this class uses
 	 * these two constants, so changing either moves that member in all three formats at once.
 	 */
 	final int SCHEMANAME_INDEX = 1;
 	final int SCHEMACONTENT_INDEX = 2;
	/**
	 * Starts as an empty string through init; the setters store whatever they are given, null
	 * included.
	 */
	private String schemaName;
	private String schemaContent;


    /**
     * Gives a converter with both fields empty; the collection methods create these as copy
     * targets.
     */
    public SchemaDocumentConverter() {
        init();
    }

    private void init() {
		schemaName = "";
		schemaContent = "";
    }

    /**
     * init runs before fromJVar so both fields hold empty strings before the input is read; an
     * InvalidNestLevelException from the read propagates out of the constructor.
     */
    public SchemaDocumentConverter(jVar inputArray) throws InvalidNestLevelException {
        init();
		fromJVar(inputArray);
    }

    /**
     * Same as the jVar constructor but reads through fromJVarClient; the JDynArray constructor
     * below does likewise with fromJDyn.
     */
    public SchemaDocumentConverter(jVarClient inputArray) throws InvalidNestLevelException {
        init();        
		fromJVarClient(inputArray);        
    }

    public SchemaDocumentConverter(JDynArray inputArray) throws InvalidNestLevelException {
        init();
		fromJDyn(inputArray);
    }

    public String getSchemaName() {
        return schemaName;
    }
    public String getSchemaContent() {
        return schemaContent;
    }
    
    public void setSchemaName(String newSchemaName) {
    	schemaName = newSchemaName;
    }
    public void setSchemaContent(String newSchemaContent) {
    	schemaContent = newSchemaContent;
    }
    
    /**
     * Copies only references to the member values. target is overwritten, and source
     * is not changed.
     */
    public void dataToConverter(SchemaDocument source, SchemaDocumentConverter target) throws InvalidNestLevelException {
		target.setSchemaName(source.getSchemaName());
		target.setSchemaContent(source.getSchemaContent());
    }

    /**
     * Reverse of dataToConverter: the converter's fields are copied into the SchemaDocument and
     * the converter is left unchanged; a null source or target raises NullPointerException.
     */
    public void dataFromConverter(SchemaDocumentConverter source, SchemaDocument target) throws InvalidNestLevelException {
		target.setSchemaName(source.getSchemaName());
		target.setSchemaContent(source.getSchemaContent());
    }

    /**
     * Appends one new converter per source item in order, so targetList grows by sourceList.size()
     * and keeps its earlier entries; an empty source leaves it untouched.
     */
    public void dataListToConverterList(List<SchemaDocument> sourceList, List<SchemaDocumentConverter> targetList) throws InvalidNestLevelException {
		for(int i = 0; i < sourceList.size(); i++){
			SchemaDocumentConverter schemaDocumentConverter = new SchemaDocumentConverter();
			dataToConverter(sourceList.get(i), schemaDocumentConverter);
			targetList.add(schemaDocumentConverter);
		}
    }

    /**
     * Every list reader in this class ends here, which is why their results are appended to the
     * caller's list rather than replacing its contents.
     */
    public void dataListFromConverterList(List<SchemaDocumentConverter> sourceList, List<SchemaDocument> targetList) throws InvalidNestLevelException {
		for(int i = 0; i < sourceList.size(); i++){
			SchemaDocument schemaDocument = new SchemaDocument();
			dataFromConverter(sourceList.get(i), schemaDocument);
			targetList.add(schemaDocument);
		}
    }

    /**
     * Element i of the source goes to slot i of the target, so targetArray needs at least
     * sourceArray.length slots, or an ArrayIndexOutOfBoundsException stops the copy with the
     * earlier slots already filled; extra slots keep their old values.
     */
    public void dataArrayToConverterArray(SchemaDocument[] sourceArray, SchemaDocumentConverter[] targetArray) throws InvalidNestLevelException {
		for(int i=0; i < sourceArray.length; i++){
			SchemaDocumentConverter schemaDocumentConverter = new SchemaDocumentConverter();
			dataToConverter(sourceArray[i], schemaDocumentConverter);
			targetArray[i] = schemaDocumentConverter;
		}
    }

    /**
     * Used by every array reader: the converter array's length, taken from the input, decides how
     * many slots of targetArray are filled, starting at index 0.
     */
    public void dataArrayFromConverterArray(SchemaDocumentConverter[] sourceArray, SchemaDocument[] targetArray) throws InvalidNestLevelException {
		for(int i=0; i < sourceArray.length; i++){
			SchemaDocument schemaDocument = new SchemaDocument();
			dataFromConverter(sourceArray[i], schemaDocument);
			targetArray[i] = schemaDocument;
		}
    }

    /*
    *  Interface JVarObject
    */
    
    public void fromJVar(jVar inputArray) throws InvalidNestLevelException {
        // Fills this converter's own fields from the top level of inputArray; a new JVarUtils is
        // made on each call, while the jVarClient and JDyn sides use a shared getInstance().
        JVarUtils jVarUtils = new JVarUtils();
		setSchemaName(jVarUtils.getString(inputArray, SCHEMANAME_INDEX));
		setSchemaContent(jVarUtils.getString(inputArray, SCHEMACONTENT_INDEX));
    }

    /**
     * Same read, but the values go into the given SchemaDocument and this converter's fields stay
     * as they were.
     */
    public void fromJVar(SchemaDocument schemaDocument, jVar inputArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		schemaDocument.setSchemaName(jVarUtils.getString(inputArray, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(jVarUtils.getString(inputArray, SCHEMACONTENT_INDEX));
    }

    /**
     * fieldIdx picks the field, and the members are read from positions 1 and 2 beneath it.
     */
    public void fromJVar(SchemaDocument schemaDocument, jVar inputArray, int fieldIdx) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		schemaDocument.setSchemaName(jVarUtils.getString(inputArray, fieldIdx, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(jVarUtils.getString(inputArray, fieldIdx, SCHEMACONTENT_INDEX));
    }

    /**
     * Reads the members one level deeper, under (fieldIdx, valueIdx).
     */
    public void fromJVar(SchemaDocument schemaDocument, jVar inputArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		schemaDocument.setSchemaName(jVarUtils.getString(inputArray, fieldIdx, valueIdx, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(jVarUtils.getString(inputArray, fieldIdx, valueIdx, SCHEMACONTENT_INDEX));
    }

    /**
     * Items are read into converters first and then copied into SchemaDocument objects. Results
     * are appended to schemaDocumentList, so anything already in that list stays.
     */
    public void fromJVar(List<SchemaDocument> schemaDocumentList, jVar inputArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		// The utility fills the temporary converter list from inputArray; a fresh converter is
		// passed alongside as an instance of the element type.
		jVarUtils.getJVarObjectList(inputArray, schemaDocumentConverterList, new SchemaDocumentConverter());
		// Copying into new SchemaDocument objects means the caller receives no references to the
		// converters built here.
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);
    }

    /**
     * Like the previous reader, but the items are taken from field fieldIdx; results are still
     * appended to schemaDocumentList.
     */
    public void fromJVar(List<SchemaDocument> schemaDocumentList, jVar inputArray, int fieldIdx) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		jVarUtils.getJVarObjectList(inputArray, fieldIdx, schemaDocumentConverterList, new SchemaDocumentConverter());
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);
    }

    /**
     * The output array is sized from the attribute count of the input, so it holds one converter
     * per attribute. schemaDocumentArray must be at least that long, or the copy loop runs past its end.
     */
    public void fromJVar(SchemaDocument[] schemaDocumentArray, jVar inputArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		SchemaDocumentConverter[] schemaDocumentConverterArray = new SchemaDocumentConverter[jVarUtils.getNumberOfAttributes(inputArray)];
		// Each filled converter is then copied into schemaDocumentArray at the same index.
		jVarUtils.getJVarObjectArray(inputArray, schemaDocumentConverterArray, new SchemaDocumentConverter());
		dataArrayFromConverterArray(schemaDocumentConverterArray, schemaDocumentArray);
    }

    /**
     * The array is sized from the number of values in field fieldIdx. schemaDocumentArray needs at least
     * that many slots.
     */
    public void fromJVar(SchemaDocument[] schemaDocumentArray, jVar inputArray, int fieldIdx) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		SchemaDocumentConverter[] schemaDocumentConverterArray = new SchemaDocumentConverter[jVarUtils.getNumberOfValues(inputArray, fieldIdx)];
		jVarUtils.getJVarObjectArray(inputArray, fieldIdx, schemaDocumentConverterArray, new SchemaDocumentConverter());
		dataArrayFromConverterArray(schemaDocumentConverterArray, schemaDocumentArray);
    }

    /**
     * Writes this converter's own fields into a fresh jVar from jVarFactory.get(), name at
     * position 1 and content at position 2.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		jVar deVarArray =  jVarFactory.get();
		jVarUtils.setValue(deVarArray, SCHEMANAME_INDEX, schemaName);
		jVarUtils.setValue(deVarArray, SCHEMACONTENT_INDEX, schemaContent);
		return deVarArray;
    }

    /**
     * Same layout as toJVar(), built from the given document instead of this converter's fields.
     */
    public jVar toJVar(SchemaDocument schemaDocument) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		jVar deVarArray =  jVarFactory.get();
		jVarUtils.setValue(deVarArray, SCHEMANAME_INDEX, schemaDocument.getSchemaName());
		jVarUtils.setValue(deVarArray, SCHEMACONTENT_INDEX, schemaDocument.getSchemaContent());
		return deVarArray;
    }

    /**
     * Each item is stored as a whole converter at position i+1, so a list of three documents fills
     * positions 1, 2 and 3; an empty list gives back the empty jVar from the factory.
     */
    public jVar toJVar(List<SchemaDocument> schemaDocumentList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		jVar deVarArray =  jVarFactory.get();
		for(int i=0; i < schemaDocumentList.size(); i++){
			SchemaDocumentConverter schemaDocumentConverter = new SchemaDocumentConverter();
			dataToConverter(schemaDocumentList.get(i), schemaDocumentConverter);
			// The index is shifted by one because positions start at 1, matching SCHEMANAME_INDEX.
			jVarUtils.setValue(deVarArray, i+1, schemaDocumentConverter);
		}
		return deVarArray;
    }

    /**
     * Array form of the list writer with the same i+1 placement; a null element raises
     * NullPointerException in dataToConverter.
     */
    public jVar toJVar(SchemaDocument[] schemaDocumentArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
		jVar deVarArray =  jVarFactory.get();
		for(int i=0; i < schemaDocumentArray.length; i++){
			SchemaDocumentConverter schemaDocumentConverter = new SchemaDocumentConverter();
			dataToConverter(schemaDocumentArray[i], schemaDocumentConverter);
			jVarUtils.setValue(deVarArray, i+1, schemaDocumentConverter);
		}
		return deVarArray;
    }
    
    /**
     * A null obj yields a converter with both fields empty; any other value builds a converter
     * whose fields are read from obj's top level.
     */
    public JVarObject get(jVar obj)throws InvalidNestLevelException {
        if (obj == null) {
            return new SchemaDocumentConverter();
        }
		return new SchemaDocumentConverter(obj);
    }

    /*
    *  Interface JVarClientObject
    */

    public void fromJVarClient(jVarClient inputArray) throws InvalidNestLevelException {
        // Same top-level read as fromJVar, but for a jVarClient and through the shared
        // JVarClientUtils instance.
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		setSchemaName(jVarClientUtils.getString(inputArray, SCHEMANAME_INDEX));
		setSchemaContent(jVarClientUtils.getString(inputArray, SCHEMACONTENT_INDEX));
    }

    public void fromJVarClient(SchemaDocument schemaDocument, jVarClient inputArray) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		schemaDocument.setSchemaName(jVarClientUtils.getString(inputArray, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(jVarClientUtils.getString(inputArray, SCHEMACONTENT_INDEX));
    }

    /**
     * Reads the pair from positions 1 and 2 under field fieldIdx; the next overload reads one
     * level deeper under (fieldIdx, valueIdx).
     */
    public void fromJVarClient(SchemaDocument schemaDocument, jVarClient inputArray, int fieldIdx) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		schemaDocument.setSchemaName(jVarClientUtils.getString(inputArray, fieldIdx, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(jVarClientUtils.getString(inputArray, fieldIdx, SCHEMACONTENT_INDEX));
    }

    public void fromJVarClient(SchemaDocument schemaDocument, jVarClient inputArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		schemaDocument.setSchemaName(jVarClientUtils.getString(inputArray, fieldIdx, valueIdx, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(jVarClientUtils.getString(inputArray, fieldIdx, valueIdx, SCHEMACONTENT_INDEX));
    }

    /**
     * Same convert-then-copy path as the jVar list reader, so results are appended to
     * schemaDocumentList.
     */
    public void fromJVarClient(List<SchemaDocument> schemaDocumentList, jVarClient inputArray) throws InvalidNestLevelException {
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(inputArray, schemaDocumentConverterList, new SchemaDocumentConverter());
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);
    }

    public void fromJVarClient(List<SchemaDocument> schemaDocumentList, jVarClient inputArray, int fieldIdx) throws InvalidNestLevelException {
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(inputArray, fieldIdx, schemaDocumentConverterList, new SchemaDocumentConverter());
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);
    }

    public void fromJVarClient(SchemaDocument[] schemaDocumentArray, jVarClient inputArray) throws InvalidNestLevelException {
		// The converter array gets one slot per attribute of inputArray, and schemaDocumentArray
		// must have at least that many slots.
		SchemaDocumentConverter[] schemaDocumentConverterArray = new SchemaDocumentConverter[JVarClientUtils.getInstance().getNumberOfAttributes(inputArray)];
        JVarClientUtils.getInstance().getJVarObjectArray(inputArray, schemaDocumentConverterArray, new SchemaDocumentConverter());
		dataArrayFromConverterArray(schemaDocumentConverterArray, schemaDocumentArray);
    }

    public void fromJVarClient(SchemaDocument[] schemaDocumentArray, jVarClient inputArray, int fieldIdx) throws InvalidNestLevelException {
		// Here the length is the number of values in field fieldIdx, and schemaDocumentArray needs
		// at least that many slots.
		SchemaDocumentConverter[] schemaDocumentConverterArray = new SchemaDocumentConverter[JVarClientUtils.getInstance().getNumberOfValues(inputArray, fieldIdx)];
        JVarClientUtils.getInstance().getJVarObjectArray(inputArray, fieldIdx, schemaDocumentConverterArray, new SchemaDocumentConverter());
		dataArrayFromConverterArray(schemaDocumentConverterArray, schemaDocumentArray);
    }

    /**
     * Builds a fresh jVarClient from jVarClientFactory.get() holding this converter's name and
     * content at positions 1 and 2.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient deVarArray =  jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(deVarArray, SCHEMANAME_INDEX, schemaName);
		JVarClientUtils.getInstance().setValue(deVarArray, SCHEMACONTENT_INDEX, schemaContent);
		return deVarArray;

    }

    public jVarClient toJVarClient(SchemaDocument schemaDocument) throws InvalidNestLevelException {
		jVarClient deVarArray =  jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(deVarArray, SCHEMANAME_INDEX, schemaDocument.getSchemaName());
		JVarClientUtils.getInstance().setValue(deVarArray, SCHEMACONTENT_INDEX, schemaDocument.getSchemaContent());
		return deVarArray;
    }

    /**
     * As in toJVar, item i is stored as a converter at position i+1; an empty list returns an
     * empty jVarClient.
     */
    public jVarClient toJVarClient(List<SchemaDocument> schemaDocumentList) throws InvalidNestLevelException {
		jVarClient deVarArray =  jVarClientFactory.get();
		for(int i=0; i < schemaDocumentList.size(); i++){
			SchemaDocumentConverter schemaDocumentConverter = new SchemaDocumentConverter();
			dataToConverter(schemaDocumentList.get(i), schemaDocumentConverter);
			JVarClientUtils.getInstance().setValue(deVarArray, i+1, schemaDocumentConverter);
		}
		return deVarArray;
    }

    public jVarClient toJVarClient(SchemaDocument[] schemaDocumentArray) throws InvalidNestLevelException {
		jVarClient deVarArray =  jVarClientFactory.get();
		for(int i=0; i < schemaDocumentArray.length; i++){
			SchemaDocumentConverter schemaDocumentConverter = new SchemaDocumentConverter();
			dataToConverter(schemaDocumentArray[i], schemaDocumentConverter);
			JVarClientUtils.getInstance().setValue(deVarArray, i+1, schemaDocumentConverter);
		}
		return deVarArray;
    }
    
    /**
     * Null gives an empty converter; otherwise the new converter's fields are read from obj
     * through fromJVarClient.
     */
    public JVarClientObject get(jVarClient obj)throws InvalidNestLevelException {
        if (obj == null) {
            return new SchemaDocumentConverter();
        }
		return new SchemaDocumentConverter(obj);
    }

    /*
    *  Interface JDynObject
    */

    public void fromJDyn(JDynArray inputArray) throws InvalidNestLevelException {
		// Reads this converter's own fields from the top level of the JDynArray through the shared
		// JDynUtils instance.
		setSchemaName(JDynUtils.getInstance().getString(inputArray, SCHEMANAME_INDEX));
		setSchemaContent(JDynUtils.getInstance().getString(inputArray, SCHEMACONTENT_INDEX));
    }

    public void fromJDyn(SchemaDocument schemaDocument, JDynArray inputArray) throws InvalidNestLevelException {
		schemaDocument.setSchemaName(JDynUtils.getInstance().getString(inputArray, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(JDynUtils.getInstance().getString(inputArray, SCHEMACONTENT_INDEX));
    }

    /**
     * Reads under field fieldIdx: with fieldIdx 3 the name comes from (3, 1) and the content from
     * (3, 2).
     */
    public void fromJDyn(SchemaDocument schemaDocument, JDynArray inputArray, int fieldIdx) throws InvalidNestLevelException {
		schemaDocument.setSchemaName(JDynUtils.getInstance().getString(inputArray, fieldIdx, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(JDynUtils.getInstance().getString(inputArray, fieldIdx, SCHEMACONTENT_INDEX));
    }

    /**
     * With fieldIdx 3 and valueIdx 2, the name comes from (3, 2, 1) and the content from (3, 2,
     * 2).
     */
    public void fromJDyn(SchemaDocument schemaDocument, JDynArray inputArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
		schemaDocument.setSchemaName(JDynUtils.getInstance().getString(inputArray, fieldIdx, valueIdx, SCHEMANAME_INDEX));
		schemaDocument.setSchemaContent(JDynUtils.getInstance().getString(inputArray, fieldIdx, valueIdx, SCHEMACONTENT_INDEX));
    }

    /**
     * Same convert-then-copy path as the other list readers, so results are appended.
     */
    public void fromJDyn(List<SchemaDocument> schemaDocumentList, JDynArray inputArray) throws InvalidNestLevelException {
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		JDynUtils.getInstance().getJDynObjectList(inputArray, schemaDocumentConverterList, new SchemaDocumentConverter());
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);
    }

    public void fromJDyn(List<SchemaDocument> schemaDocumentList, JDynArray inputArray, int fieldIdx) throws InvalidNestLevelException {
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		JDynUtils.getInstance().getJDynObjectList(inputArray, fieldIdx, schemaDocumentConverterList, new SchemaDocumentConverter());
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);        
    }

    /**
     * Items are taken from the (fieldIdx, valueIdx) position and, as in the other list readers,
     * appended after copying.
     */
    public void fromJDyn(List<SchemaDocument> schemaDocumentList, JDynArray inputArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		JDynUtils.getInstance().getJDynObjectList(inputArray, fieldIdx, valueIdx, schemaDocumentConverterList, new SchemaDocumentConverter());
		dataListFromConverterList(schemaDocumentConverterList, schemaDocumentList);
    }
    
    /**
     * The length comes from inputArray.getNumberOfAttributes(), and schemaDocumentArray must be at least
     * that long.
     */
    public void fromJDyn(SchemaDocument[] schemaDocumentArray, JDynArray inputArray) throws InvalidNestLevelException {
        SchemaDocumentConverter[] schemaDocumentConverterArray = new SchemaDocumentConverter[inputArray.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(inputArray, schemaDocumentConverterArray, new SchemaDocumentConverter());
		dataArrayFromConverterArray(schemaDocumentConverterArray, schemaDocumentArray);
    }

    /**
     * The length comes from the number of values in field fieldIdx.
     */
    public void fromJDyn(SchemaDocument[] schemaDocumentArray, JDynArray inputArray, int fieldIdx) throws InvalidNestLevelException {
		// As in the jVar and jVarClient forms, schemaDocumentArray must have at least as many
		// slots as there are values in fieldIdx.
		SchemaDocumentConverter[] schemaDocumentConverterArray = new SchemaDocumentConverter[inputArray.getNumberOfValues(fieldIdx)];
		JDynUtils.getInstance().getJDynObjectArray(inputArray, fieldIdx, schemaDocumentConverterArray, new SchemaDocumentConverter());
		dataArrayFromConverterArray(schemaDocumentConverterArray, schemaDocumentArray);        
    }

    public void fromJDyn(SchemaDocument[] schemaDocumentArray, JDynArray inputArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
    	// The count of sub-values under (fieldIdx, valueIdx) only decides whether anything is read
    	// at all.
    	int numSubValues = inputArray.getNumberOfSubValues(fieldIdx, valueIdx);
        // Math.min(1, numSubValues) lets the loop run at most once: with 0 sub-values nothing is
        // written, and with 5 sub-values one document is still read from positions 1 and 2 under
        // (fieldIdx, valueIdx) and stored at index 0, so the array needs at least one slot
        // whenever numSubValues is positive.
        for (int i = 1; i <= Math.min(1, numSubValues); i++) {
			SchemaDocument schemaDocument = new SchemaDocument();
			fromJDyn(schemaDocument, inputArray, fieldIdx, valueIdx);
			schemaDocumentArray[i - 1] = schemaDocument;
        }        
    }

    /**
     * Creates a new JDynArray and writes this converter's fields as they are, name at 1 and
     * content at 2.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray deVarArray = new JDynArray();
		JDynUtils.getInstance().setValue(deVarArray, SCHEMANAME_INDEX, schemaName);
		JDynUtils.getInstance().setValue(deVarArray, SCHEMACONTENT_INDEX, schemaContent);
        return deVarArray;
    }

    /**
     * Unlike toJDyn(), the document's values pass through JDynUtils.getStringValue before they are
     * set.
     */
    public JDynArray toJDyn(SchemaDocument schemaDocument) throws InvalidNestLevelException {
        JDynArray deVarArray = new JDynArray();
		JDynUtils.getInstance().setValue(deVarArray, SCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(schemaDocument.getSchemaName()));
		JDynUtils.getInstance().setValue(deVarArray, SCHEMACONTENT_INDEX, JDynUtils.getInstance().getStringValue(schemaDocument.getSchemaContent()));
        return deVarArray;
    }

    /**
     * Writes into the caller's array instead of creating one: name at (fieldIdx, 1), content at
     * (fieldIdx, 2).
     */
    public void toJDyn(SchemaDocument schemaDocument, JDynArray deVarArray, int fieldIdx) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(deVarArray, fieldIdx, SCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(schemaDocument.getSchemaName()));
		JDynUtils.getInstance().setValue(deVarArray, fieldIdx, SCHEMACONTENT_INDEX, JDynUtils.getInstance().getStringValue(schemaDocument.getSchemaContent()));
    }

    /**
     * One level deeper: with fieldIdx 2 and valueIdx 4 the name goes to (2, 4, 1) and the content
     * to (2, 4, 2).
     */
    public void toJDyn(SchemaDocument schemaDocument, JDynArray deVarArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(deVarArray, fieldIdx, valueIdx, SCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(schemaDocument.getSchemaName()));
		JDynUtils.getInstance().setValue(deVarArray, fieldIdx, valueIdx, SCHEMACONTENT_INDEX, JDynUtils.getInstance().getStringValue(schemaDocument.getSchemaContent()));
    }

    /**
     * Documents are first copied into converters, and setJDynObjectList then writes them all into
     * the new array.
     */
    public JDynArray toJDyn(List<SchemaDocument> schemaDocumentList) throws InvalidNestLevelException {
        JDynArray deVarArray = new JDynArray();
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		dataListToConverterList(schemaDocumentList, schemaDocumentConverterList);
		JDynUtils.getInstance().setJDynObjectList(deVarArray, schemaDocumentConverterList);
        return deVarArray;
    }

    public void toJDyn(List<SchemaDocument> schemaDocumentList, JDynArray deVarArray, int fieldIdx) throws InvalidNestLevelException {
		List<SchemaDocumentConverter> schemaDocumentConverterList = new ArrayList<SchemaDocumentConverter>();
		dataListToConverterList(schemaDocumentList, schemaDocumentConverterList);
		JDynUtils.getInstance().setJDynObjectList(deVarArray, fieldIdx, schemaDocumentConverterList);
    }

    /**
     * Objects cannot be nested below (fieldIdx, valueIdx): any non-empty list throws
     * InvalidNestLevelException, and an empty one only inserts an empty entry at (fieldIdx,
     * valueIdx, 1).
     */
    public void toJDyn(List<SchemaDocument> schemaDocumentList, JDynArray deVarArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
        if(schemaDocumentList.size() > 0 ) {
        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
		else {
			deVarArray.insert("", fieldIdx, valueIdx, 1);
		}
    }

    /**
     * Each document gets its own field: element i is written under field i+1, so two documents put
     * the first pair at (1, 1) and (1, 2) and the second at (2, 1) and (2, 2).
     */
    public JDynArray toJDyn(SchemaDocument[] schemaDocumentArray) throws InvalidNestLevelException {
        JDynArray deVarArray = new JDynArray();
        for (int i = 0; i < schemaDocumentArray.length; i++) {
            toJDyn(schemaDocumentArray[i], deVarArray, i+1);
        }
		return deVarArray;
    }

    /**
     * Each document takes a value slot under fieldIdx: element i goes to (fieldIdx, i+1), so with
     * fieldIdx 5 the second document's name lands at (5, 2, 1).
     */
    public void toJDyn(SchemaDocument[] schemaDocumentArray, JDynArray deVarArray, int fieldIdx) throws InvalidNestLevelException {
        for (int i=0; i < schemaDocumentArray.length; i++){
			toJDyn(schemaDocumentArray[i], deVarArray, fieldIdx, i+1);
        }
    }

    /**
     * Same rule as the list form: a non-empty array throws, an empty one inserts an empty entry at
     * (fieldIdx, valueIdx, 1).
     */
    public void toJDyn(SchemaDocument[] schemaDocumentArray, JDynArray deVarArray, int fieldIdx, int valueIdx) throws InvalidNestLevelException {
        if(schemaDocumentArray.length > 0 ) {
        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
		else {
			deVarArray.insert("", fieldIdx, valueIdx, 1);
		}
    }

    /**
     * Always throws, so it never returns normally; callers therefore put the insert in an else
     * branch.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Null gives an empty converter; otherwise the new converter's fields are read from obj's top
     * level through fromJDyn.
     */
    public JDynObject get(JDynArray obj)throws InvalidNestLevelException {
        if (obj == null) {
            return new SchemaDocumentConverter();
        }
		return new SchemaDocumentConverter(obj);
    }

 
}
