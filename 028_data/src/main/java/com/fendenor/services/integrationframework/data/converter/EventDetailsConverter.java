/*
 * Converts an event-details record between the EventDetails data class and three multi-value
 * representations: jVar, jVarClient and JDynArray. Each record uses three one-based positions: the
 * nested EventMessage at 1, the event name at 2 and the creation time at 3, with the message
 * handed to EventMessageConverter. Collections always pass through converter instances. Incoming
 * lists and arrays are parsed by the utility classes into EventDetailsConverter objects and then
 * copied into new EventDetails. Outgoing ones copy each EventDetails into a fresh converter first.
 * Overloads taking fieldNum address a record one level down inside a field, and most overloads
 * that add a value number end in InvalidNestLevelException via illegalNestLevel.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.EventDetails;
import com.fendenor.services.integrationframework.data.EventMessage;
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
import java.util.List;

/**
 * Keeps its own eventMessage, eventName and creationTime, so that one instance can serve as a
 * standalone record, a factory through the three get methods, and a helper whose methods work on
 * other objects passed in.
 */
public class EventDetailsConverter implements JVarObject, JVarClientObject, JDynObject{
    
        /**
         * One-based position of the nested message. The same index is used for attributes, for
         * values under a field, and for JDyn positions, depending on the overload.
         */
        final int EVENTMESSAGE_INDEX =1;	

        /**
         * One-based position of the event name. For example, in a top-level jVar the name is read
         * from and written to attribute 2.
         */
        final int EVENTNAME_INDEX =2;	

        /**
         * One-based position of the creation time, always placed after the name at 2.
         */
        final int CREATIONTIME_INDEX =3;	
	/**
	 * Starts as a new EventMessage from init. fromJVar, fromJVarClient and fromJDyn pass this
	 * object itself to EventMessageConverter, so it must not be null when those run.
	 */
	private EventMessage eventMessage;
	private String eventName;
	private String creationTime;
		
	/**
	 * The no-argument form is what the collection code uses as a prototype and as each per-element
	 * target.
	 */
	public EventDetailsConverter() { 
		init();
	}
	
	/**
	 * Every constructor runs this first, so the fields are never null before a fromX call. An
	 * empty string stands for a missing name or time.
	 */
	private void init() {
		eventMessage = new EventMessage();
		eventName = "";
		creationTime = "";
	}
	
        /**
         * init must come before fromJVar, because fromJVar reads into the eventMessage field and
         * that field has to exist.
         */
        public EventDetailsConverter(jVar jv) throws InvalidNestLevelException { 
                init();
                fromJVar(jv);
        }

        /**
         * Same order as the jVar constructor: the defaults come first, then the fields are filled
         * from the jVarClient.
         */
        public EventDetailsConverter(jVarClient jv) throws InvalidNestLevelException { 
                init();
                fromJVarClient(jv);
        }
        
        /**
         * Same order as the jVar constructor: the defaults come first, then the fields are filled
         * from the JDynArray.
         */
        public EventDetailsConverter(JDynArray jd) throws InvalidNestLevelException { 
                init();
                fromJDyn(jd);
        }
	
	public EventMessage getEventMessage() {
		return this.eventMessage;
	}

	public String getEventName() {
		return this.eventName;
	}

	public String getCreationTime() {
		return this.creationTime;
	}

	
        /**
         * Stores the reference as given. Null is accepted here, but it would later reach
         * EventMessageConverter unchanged.
         */
        public void setEventMessage(EventMessage newEventMessage) {
                this.eventMessage = newEventMessage;
        }

        public void setEventName(String newEventName) {
                this.eventName = newEventName;
        }

        public void setCreationTime(String newCreationTime) {
                this.creationTime = newCreationTime;
        }


	/**
	 * Copies field values between the data class and the converter
	 */
        
        public void dataToConverter(EventDetails source, EventDetailsConverter target) throws InvalidNestLevelException{
			
			// The EventMessage reference is shared, not duplicated. Both source and target point
			// to the same message object afterwards.
			target.setEventMessage(source.getEventMessage());
			target.setEventName(source.getEventName());
			target.setCreationTime(source.getCreationTime());
			return;
        }
	
        public void dataFromConverter(EventDetailsConverter source, EventDetails target) throws InvalidNestLevelException{
			
			// The reverse of dataToConverter, copying the same three references back onto the data
			// object.
			target.setEventMessage(source.getEventMessage());
			target.setEventName(source.getEventName());
			target.setCreationTime(source.getCreationTime());
			return;
        }
	/**
	 * Appends to targetList rather than replacing its contents, so entries already in the list
	 * stay in front. Both lists must be non-null.
	 */
	public void dataListToConverterList(List<EventDetails> sourceList, List<EventDetailsConverter> targetList) throws InvalidNestLevelException{

		EventDetailsConverter eventDetailsConverter;
		// Each element gets a fresh converter. Reusing one instance would put the same object into
		// targetList several times.
		for(int i=0;i<sourceList.size();i++)
		{
			eventDetailsConverter = new EventDetailsConverter();
			this.dataToConverter(sourceList.get(i),eventDetailsConverter);
			targetList.add(eventDetailsConverter);
		}
	}
	
	/**
	 * Appends new EventDetails to targetList in source order. For example, two converters add two
	 * entries after whatever the list already held.
	 */
	public void dataListFromConverterList(List<EventDetailsConverter> sourceList, List<EventDetails> targetList) throws InvalidNestLevelException{

		EventDetails eventDetails;
		for(int i=0;i<sourceList.size();i++)
		{
			eventDetails = new EventDetails();
			this.dataFromConverter(sourceList.get(i),eventDetails);
			targetList.add(eventDetails);
		}
	}

	/**
	 * Writes into targetArray by index, so targetArray must be at least as long as sourceArray.
	 * Slots past sourceArray.length are left untouched.
	 */
	public void dataArrayToConverterArray(EventDetails[] sourceArray, EventDetailsConverter[] targetArray) throws InvalidNestLevelException{

		EventDetailsConverter eventDetailsConverter;

		for(int i=0;i<sourceArray.length;i++)
		{
			eventDetailsConverter = new EventDetailsConverter();				
			this.dataToConverter(sourceArray[i],eventDetailsConverter);
			// Index i in the source maps to index i in the target. There is no offset here, unlike
			// the i+1 used when writing jVar positions.
			targetArray[i] = eventDetailsConverter;
		}
	}
	
	public void dataArrayFromConverterArray(EventDetailsConverter[] sourceArray, EventDetails[] targetArray) throws InvalidNestLevelException{

		EventDetails eventDetails;

		// Same index-for-index rule in the reverse direction. A shorter targetArray raises
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<sourceArray.length;i++)
		{
			eventDetails = new EventDetails();
			this.dataFromConverter(sourceArray[i],eventDetails);
			targetArray[i] = eventDetails;
		}
	}

	
	/**
	 * jVar converter methods
	 */
	/*
	 * 
	 * Single EventDetailsConverter converter methods
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException{
		
		// Reads this converter's own fields from the attributes of a top-level jVar.
		JVarUtils utils = new JVarUtils();
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		// Passes the existing eventMessage field rather than a fresh EventMessage, which is the
		// opposite of the overload that fills an EventDetails.
		eventMessageConverter.fromJVar(eventMessage, jv, EVENTMESSAGE_INDEX);

		// Reassigns the same object that was just passed to the message converter.
		setEventMessage(eventMessage);
		setEventName(utils.getString(jv,EVENTNAME_INDEX));
		setCreationTime(utils.getString(jv,CREATIONTIME_INDEX));
	}

        
	/*
	 * Single EventDetails DAO converter method
	 */
	public void fromJVar(EventDetails eventDetails, jVar jv) throws InvalidNestLevelException{

		// Fills a caller-supplied EventDetails from attributes 1 to 3 and leaves this converter's
		// own fields unchanged.
		JVarUtils utils = new JVarUtils();
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Reads into a new EventMessage and hands it to eventDetails.
		eventMessageConverter.fromJVar(eventMessage, jv, EVENTMESSAGE_INDEX);
		eventDetails.setEventMessage(eventMessage);
	
	
		eventDetails.setEventName(utils.getString(jv,EVENTNAME_INDEX));
	
	
	
		eventDetails.setCreationTime(utils.getString(jv,CREATIONTIME_INDEX));
		
		return;
	}

	
	/**
	 * Reads a record stored as values 1 to 3 inside attribute fieldNum. For example, with fieldNum
	 * 4 the name comes from attribute 4, value 2.
	 */
	public void fromJVar(EventDetails eventDetails,jVar jv ,int fieldNum) throws InvalidNestLevelException{

		JVarUtils utils = new JVarUtils();
		EventMessageConverter eventMessageConverter;
	
		eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// The message converter receives both the field number and index 1, so it reads from value
		// 1 of attribute fieldNum.
		eventMessageConverter.fromJVar(eventMessage,jv,fieldNum,EVENTMESSAGE_INDEX);
		eventDetails.setEventMessage(eventMessage);
	
	
		// The two-level getString is used here, in contrast to the single-index form in the
		// top-level overload.
		eventDetails.setEventName(utils.getString(jv,fieldNum,EVENTNAME_INDEX));
	
	
	
		eventDetails.setCreationTime(utils.getString(jv,fieldNum,CREATIONTIME_INDEX));
		return;
	}
	
	/**
	 * Reaching this overload always raises InvalidNestLevelException, whatever fieldNum and mvNum
	 * are.
	 */
	public void fromJVar(EventDetails eventDetails,jVar jv ,int fieldNum, int mvNum) throws InvalidNestLevelException{
		
		JVarUtils utils = new JVarUtils();
		
		//EventMessage - cannot be converted from jvar multivalue fields
		illegalNestLevel("eventMessage of type EventMessage can not be converted from a single sub-value.");
	}
	
	
	/*
	 * Multivalued EventDetailsConverter converter methods
	 * 
	 * List of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * List of EventDetails dao converter from a single jVar
	 */
	public void fromJVar(List<EventDetails> eventDetailsList, jVar jv) throws InvalidNestLevelException{
		
		// Parses the whole jVar as a list of records, using a new converter as the prototype, then
		// appends plain EventDetails to eventDetailsList.
		JVarUtils utils = new JVarUtils();
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		// The converter list starts empty, so its final size is set entirely by what
		// getJVarObjectList adds.
		utils.getJVarObjectList(jv, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);
	}
	
	
	
	/*
	 * List of EventDetails converter from a multi-valued jVar field
	 */
	public void fromJVar(List<EventDetails> eventDetailsList, jVar jv ,int fieldNum) throws InvalidNestLevelException{
		
		// Same as the single-jVar list form, but the records are taken from the values of
		// attribute fieldNum.
		JVarUtils utils = new JVarUtils();
		
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		// The prototype argument is a fresh instance, so this converter's own state is not used by
		// the parse.
		utils.getJVarObjectList(jv, fieldNum, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);
	}
	
	
	/*
	 * Array of EventDetails converter methods
	 * 
	 * Array of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * Array of EventDetails converter from a single jVar
	 */ 	
	public void fromJVar(EventDetails[] eventDetailsArray,jVar jv) throws InvalidNestLevelException{
		
		// The caller's eventDetailsArray must hold at least as many slots as the jVar has
		// attributes. Otherwise the copy at the end fails on the first index past its length.
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized from the attribute count. For example, a jVar with 3
		// attributes yields slots 0 to 2.
		EventDetailsConverter eventDetailsConverterArray[] = new EventDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, eventDetailsConverterArray, new EventDetailsConverter());
		// Moves each parsed converter into a new EventDetails at the same index.
		dataArrayFromConverterArray(eventDetailsConverterArray,eventDetailsArray);
	}
	
	
	/*
	 * Array of EventDetails converter from a multi-valued jVar field
	 */
	public void fromJVar(EventDetails[] eventDetailsArray,jVar jv ,int fieldNum) throws InvalidNestLevelException{
		
		JVarUtils utils = new JVarUtils();
		// Sized from the number of values in attribute fieldNum, not from the total attribute
		// count.
		EventDetailsConverter eventDetailsConverterArray[] = new EventDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, eventDetailsConverterArray, new EventDetailsConverter());
		dataArrayFromConverterArray(eventDetailsConverterArray,eventDetailsArray);
	} 

	
	/*
	 * 
	 * from jVar methods - END
	 */
	
	
	/*
	 * 
	 * to jVar methods - BEGIN
	 */	
		
	/*
	 * Single EventDetailsConverter converter methods
	 */
	public jVar toJVar() throws InvalidNestLevelException{
		
		// Builds a new jVar from this converter's fields, with the message at attribute 1, the
		// name at 2 and the time at 3.
		JVarUtils utils = new JVarUtils();
    	
        // A new jVar comes from the factory on every call, so the result is never shared with an
        // earlier call.
        jVar jv = jVarFactory.get(); 
        EventMessageConverter eventMessageConverterObj;
        eventMessageConverterObj = new EventMessageConverter();
        // The message is first converted to its own jVar and then stored as attribute 1.
        utils.setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverterObj.toJVar(eventMessage));
		utils.setValue(jv, EVENTNAME_INDEX, eventName);
		utils.setValue(jv, CREATIONTIME_INDEX, creationTime);
        
        return jv;
	}
		
	/*
	 * Single EventDetails dao converter method
	 */
	public jVar toJVar(EventDetails eventDetails) throws InvalidNestLevelException{

		JVarUtils utils = new JVarUtils();

        jVar jv = jVarFactory.get(); 
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		utils.setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverter.toJVar(eventDetails.getEventMessage()));
      
		utils.setValue(jv, EVENTNAME_INDEX, eventDetails.getEventName());
		utils.setValue(jv, CREATIONTIME_INDEX, eventDetails.getCreationTime());
		
		return jv;
	}	
	
	
	/*
	 * List of EventDetails converter methods
	 * 
	 * List of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * List of EventDetails converter to a single jVar
	 */
	public jVar toJVar(List<EventDetails> eventDetailsList) throws InvalidNestLevelException{
		// Writes element i of the list as attribute i+1. For example, a list of three produces
		// attributes 1, 2 and 3. An empty list returns the factory jVar with nothing set.
		JVarUtils utils = new JVarUtils();

        jVar jv = jVarFactory.get();
        EventDetailsConverter eventDetailsConverter;
		for (int i=0;i<eventDetailsList.size();i++)
		{
			eventDetailsConverter = new EventDetailsConverter();
			this.dataToConverter(eventDetailsList.get(i), eventDetailsConverter);
			// Passes the converter object itself to setValue rather than calling its toJVar here.
			utils.setValue(jv, i+1, eventDetailsConverter);
		}
		return jv;
	}
	
	
	/*
	 * Array of EventDetails converter to a single jVar
	 */
	public jVar toJVar(EventDetails[] eventDetailsArray) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();

        jVar jv = jVarFactory.get(); 
		EventDetailsConverter eventDetailsConverter;
		for (int i=0;i<eventDetailsArray.length;i++)
		{
			eventDetailsConverter = new EventDetailsConverter();
			this.dataToConverter(eventDetailsArray[i], eventDetailsConverter);
			utils.setValue(jv, i+1, eventDetailsConverter);
		}
		return jv;
	}


	/**
	 * Returns a default converter for a null jVar and a parsed one otherwise. Either way the
	 * result is a new instance, never this one.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException{
		if(jv==null) {
			return new EventDetailsConverter();
		} else {
			return new EventDetailsConverter(jv);
		}
	} 
	/*
	 * 
	 * toJVar methods - END
	 */
	
	
        public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException{
		
		// The jVarClient counterpart of fromJVar(jVar), reading into this converter's fields.
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		// Reads into the existing eventMessage field. Unlike the jVar form, no setEventMessage
		// call follows, because the field already refers to that object.
		eventMessageConverter.fromJVarClient(eventMessage, jv, EVENTMESSAGE_INDEX);

		// Each getString call goes through the JVarClientUtils singleton rather than a local
		// utility instance.
		setEventName(JVarClientUtils.getInstance().getString(jv,EVENTNAME_INDEX));
		setCreationTime(JVarClientUtils.getInstance().getString(jv,CREATIONTIME_INDEX));
	}

        
	/*
	 * Single EventDetails DAO converter method
	 */
	public void fromJVarClient(EventDetails eventDetails, jVarClient jv) throws InvalidNestLevelException{

		// Fills a caller-supplied EventDetails from attributes 1 to 3 of a jVarClient and leaves
		// this converter unchanged.
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Reads into a new EventMessage and assigns it to eventDetails.
		eventMessageConverter.fromJVarClient(eventMessage, jv, EVENTMESSAGE_INDEX);
		eventDetails.setEventMessage(eventMessage);
	
	
		eventDetails.setEventName(JVarClientUtils.getInstance().getString(jv,EVENTNAME_INDEX));
	
	
	
		eventDetails.setCreationTime(JVarClientUtils.getInstance().getString(jv,CREATIONTIME_INDEX));
		
		return;
	}

	
	/**
	 * Reads the record stored as values 1 to 3 inside attribute fieldNum of the jVarClient.
	 */
	public void fromJVarClient(EventDetails eventDetails,jVarClient jv ,int fieldNum) throws InvalidNestLevelException{

		EventMessageConverter eventMessageConverter;
	
		eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Index 1 under fieldNum holds the nested message, so the name and time are read from
		// values 2 and 3.
		eventMessageConverter.fromJVarClient(eventMessage,jv,fieldNum,EVENTMESSAGE_INDEX);
		eventDetails.setEventMessage(eventMessage);
	
	
		eventDetails.setEventName(JVarClientUtils.getInstance().getString(jv,fieldNum,EVENTNAME_INDEX));
	
	
	
		eventDetails.setCreationTime(JVarClientUtils.getInstance().getString(jv,fieldNum,CREATIONTIME_INDEX));
		return;
	}
	
	/**
	 * Always raises InvalidNestLevelException and never reads from jv.
	 */
	public void fromJVarClient(EventDetails eventDetails,jVarClient jv ,int fieldNum, int mvNum) throws InvalidNestLevelException{
		
		//EventMessage - cannot be converted from jvar multivalue fields
		illegalNestLevel("eventMessage of type EventMessage can not be converted from a single sub-value.");
	}
	
	
	/*
	 * Multivalued EventDetailsConverter converter methods
	 * 
	 * List of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * List of EventDetails dao converter from a single jVar
	 */
	public void fromJVarClient(List<EventDetails> eventDetailsList, jVarClient jv) throws InvalidNestLevelException{
		
		// Parses every record in the jVarClient into converters, then appends new EventDetails to
		// the caller's list in the same order.
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);
	}
	
	
	
	/*
	 * List of EventDetails converter from a multi-valued jVar field
	 */
	public void fromJVarClient(List<EventDetails> eventDetailsList,jVarClient jv ,int fieldNum) throws InvalidNestLevelException{
		
		// Restricts the parse to the values of attribute fieldNum.
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);
	}
	
	
	/*
	 * Array of EventDetails converter methods
	 * 
	 * Array of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * Array of EventDetails converter from a single jVar
	 */ 	
	public void fromJVarClient(EventDetails[] eventDetailsArray,jVarClient jv) throws InvalidNestLevelException{
		// The caller's array must be at least as long as the attribute count. For example, 4
		// attributes need 4 or more slots.
		EventDetailsConverter eventDetailsConverterArray[] = new EventDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, eventDetailsConverterArray, new EventDetailsConverter());
		dataArrayFromConverterArray(eventDetailsConverterArray,eventDetailsArray);
	}
	
	
	/*
	 * Array of EventDetails converter from a multi-valued jVar field
	 */
	public void fromJVarClient(EventDetails[] eventDetailsArray,jVarClient jv ,int fieldNum) throws InvalidNestLevelException{
		// Sized by the value count of attribute fieldNum. An empty field gives a zero-length array
		// and leaves eventDetailsArray untouched.
		EventDetailsConverter eventDetailsConverterArray[] = new EventDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, eventDetailsConverterArray, new EventDetailsConverter());
		dataArrayFromConverterArray(eventDetailsConverterArray,eventDetailsArray);
	} 

	
	/*
	 * 
	 * from jVar methods - END
	 */
	
	
	/*
	 * 
	 * to jVar methods - BEGIN
	 */	
		
	/*
	 * Single EventDetailsConverter converter methods
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException{
		
        // Mirrors toJVar() using the client factory and utilities, placing the message, name and
        // time at positions 1 to 3.
        jVarClient jv = jVarClientFactory.get(); 
        EventMessageConverter eventMessageConverterObj;
        eventMessageConverterObj = new EventMessageConverter();
        // The message goes through EventMessageConverter.toJVarClient before being stored as
        // attribute 1.
        JVarClientUtils.getInstance().setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverterObj.toJVarClient(eventMessage));
		JVarClientUtils.getInstance().setValue(jv, EVENTNAME_INDEX, eventName);
		JVarClientUtils.getInstance().setValue(jv, CREATIONTIME_INDEX, creationTime);
        
        return jv;
	}
		
	/*
	 * Single EventDetails dao converter method
	 */
	public jVarClient toJVarClient(EventDetails eventDetails) throws InvalidNestLevelException{

        // Builds the jVarClient from the getters of the given EventDetails, not from this
        // converter's fields.
        jVarClient jv = jVarClientFactory.get(); 
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		JVarClientUtils.getInstance().setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverter.toJVarClient(eventDetails.getEventMessage()));
      
		JVarClientUtils.getInstance().setValue(jv, EVENTNAME_INDEX, eventDetails.getEventName());
		JVarClientUtils.getInstance().setValue(jv, CREATIONTIME_INDEX, eventDetails.getCreationTime());
		
		return jv;
	}	
	
	
	/*
	 * List of EventDetails converter methods
	 * 
	 * List of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * List of EventDetails converter to a single jVar
	 */
	public jVarClient toJVarClient(List<EventDetails> eventDetailsList) throws InvalidNestLevelException{

        // Element i becomes attribute i+1. For example, for a two-item list the first is attribute
        // 1 and the second is attribute 2.
        jVarClient jv = jVarClientFactory.get();
        EventDetailsConverter eventDetailsConverter;
		for (int i=0;i<eventDetailsList.size();i++)
		{
			eventDetailsConverter = new EventDetailsConverter();
			this.dataToConverter(eventDetailsList.get(i), eventDetailsConverter);
			// Each element is wrapped in its own converter before being handed to setValue.
			JVarClientUtils.getInstance().setValue(jv, i+1, eventDetailsConverter);
		}
		return jv;
	}
	
	
	/*
	 * Array of EventDetails converter to a single jVar
	 */
	public jVarClient toJVarClient(EventDetails[] eventDetailsArray) throws InvalidNestLevelException{

        // Same layout as the list form: array index i maps to attribute i+1.
        jVarClient jv = jVarClientFactory.get(); 
		EventDetailsConverter eventDetailsConverter;
		for (int i=0;i<eventDetailsArray.length;i++)
		{
			eventDetailsConverter = new EventDetailsConverter();
			this.dataToConverter(eventDetailsArray[i], eventDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, eventDetailsConverter);
		}
		return jv;
	}


	/**
	 * A null jVarClient yields a default converter with an empty message, name and time.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
		if(jv==null) {
			return new EventDetailsConverter();
		} else {
			return new EventDetailsConverter(jv);
		}
	} 
	/*
	 * 
	 * toJVar methods - END
	 */
	
	/**
	 * 
	 * 
	 * JDyn conversions BEGIN
	 *
	 */
	
	
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
		
		// Reads the message from position 1 of the JDynArray into the existing eventMessage field.
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.fromJDyn(eventMessage, jd, EVENTMESSAGE_INDEX);

		// Reassigns the field to the object the message converter just worked on.
		setEventMessage(eventMessage);
		setEventName(JDynUtils.getInstance().getString(jd,EVENTNAME_INDEX));
		setCreationTime(JDynUtils.getInstance().getString(jd,CREATIONTIME_INDEX));
	}

        
	/*
	 * Single EventDetails DAO converter method
	 */
	public void fromJDyn(EventDetails eventDetails, JDynArray jd) throws InvalidNestLevelException{

		// Builds a fresh EventMessage from position 1 and stores it on the caller's EventDetails.
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Reads into a new EventMessage and assigns it to eventDetails.
		eventMessageConverter.fromJDyn(eventMessage, jd, EVENTMESSAGE_INDEX);
		eventDetails.setEventMessage(eventMessage);
	
	
		eventDetails.setEventName(JDynUtils.getInstance().getString(jd,EVENTNAME_INDEX));
	
	
	
		eventDetails.setCreationTime(JDynUtils.getInstance().getString(jd,CREATIONTIME_INDEX));
		
		return ;
	}

	
	/**
	 * Reads the record from values 1 to 3 of attribute fieldNum. For example, with fieldNum 2 the
	 * time comes from attribute 2, value 3.
	 */
	public void fromJDyn(EventDetails eventDetails,JDynArray jd ,int fieldNum) throws InvalidNestLevelException{

		EventMessageConverter eventMessageConverter;
	
		eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Passes fieldNum together with index 1, so the message is read from value 1 inside
		// attribute fieldNum.
		eventMessageConverter.fromJDyn(eventMessage,jd,fieldNum,EVENTMESSAGE_INDEX);
		eventDetails.setEventMessage(eventMessage);
	
	
		eventDetails.setEventName(JDynUtils.getInstance().getString(jd,fieldNum,EVENTNAME_INDEX));
	
	
	
		eventDetails.setCreationTime(JDynUtils.getInstance().getString(jd,fieldNum,CREATIONTIME_INDEX));
		return;
	}
	
	/**
	 * Always raises InvalidNestLevelException, because the nested message would need a level below
	 * the sub-value.
	 */
	public void fromJDyn(EventDetails eventDetails,JDynArray jd ,int fieldNum, int valueNum) throws InvalidNestLevelException{
	    
                //EventMessage - cannot be converted from JDyn multiple value fields
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	
	/*
	 * Multivalued EventDetailsConverter converter methods
	 * 
	 * List of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * List of EventDetails dao converter from a single jVar
	 */
	public void fromJDyn(List<EventDetails> eventDetailsList, JDynArray jd) throws InvalidNestLevelException{
		
		// Uses getJDynObjectList with a fresh prototype, then copies the results into new
		// EventDetails appended to the caller's list.
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);
	}
	
	
	
	/*
	 * List of EventDetails converter from a multi-valued jVar field
	 */
	public void fromJDyn(List<EventDetails> eventDetailsList,JDynArray jd ,int fieldNum) throws InvalidNestLevelException{
		
		// Parses only the values of attribute fieldNum into converters before copying them out.
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);
	}
	
	
	/*
	 * List of EventDetails dao converter from a single jVar from multi-valued and single valued field
	 */
	public void fromJDyn(List<EventDetails> eventDetailsList,JDynArray jd ,int fieldNum, int valueNum) throws InvalidNestLevelException{
		
		// Hands both fieldNum and valueNum to getJDynObjectList, so the list is taken from under
		// that single value.
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, eventDetailsConverterList, new EventDetailsConverter());
		dataListFromConverterList(eventDetailsConverterList,eventDetailsList);				
	}
	
	/*
	 * Array of EventDetails converter methods
	 * 
	 * Array of EventDetails / EventDetailsConverter
	 */ 	
	public void fromJDyn(EventDetails[] eventDetailsArray, JDynArray jd) throws InvalidNestLevelException{
		
		// Sized by the JDynArray's own attribute count, so the caller's array must be at least
		// that long.
		EventDetailsConverter eventDetailsConverterArray[] = new EventDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, eventDetailsConverterArray, new EventDetailsConverter());
		dataArrayFromConverterArray(eventDetailsConverterArray,eventDetailsArray);
	}
	
	
	/*
	 * Array of EventDetails converter from a multi-valued jVar field
	 */
	public void fromJDyn(EventDetails[] eventDetailsArray ,JDynArray jd ,int fieldNum) throws InvalidNestLevelException{
		
		// Sized by the number of values in attribute fieldNum.
		EventDetailsConverter eventDetailsConverterArray[] = new EventDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, eventDetailsConverterArray, new EventDetailsConverter());
		dataArrayFromConverterArray(eventDetailsConverterArray,eventDetailsArray);
	} 

	
	/*
	 * Array of EventDetails converter from multi-valued and single-valued fields
	 */
	public void fromJDyn(EventDetails[] eventDetailsArray,JDynArray jd ,int fieldNum, int valueNum) throws InvalidNestLevelException{
		
		// Loops over the sub-value count, but each pass calls the four-argument fromJDyn, which
		// raises InvalidNestLevelException. A count of zero returns without touching the array.
		for(int i=1;i<=jd.getNumberOfSubValues(fieldNum, valueNum);i++) {
			EventDetails obj = new EventDetails();
			fromJDyn(obj, jd, fieldNum, valueNum);
			eventDetailsArray[i-1] = obj;
		}
	}

	
	/*
	 * 
	 * from JDyn methods - END
	 */
	
	
	/*
	 * 
	 * to JDyn methods - BEGIN
	 */	
		
	/*
	 * Single EventDetailsConverter converter methods
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException{
		
		// Builds a new JDynArray from this converter's fields. The message converter writes
		// position 1 directly into jd rather than returning a value.
		JDynArray jd = new JDynArray(); 
        EventMessageConverter eventMessageConverter;
        eventMessageConverter = new EventMessageConverter();
        // Writes the message straight into jd at position 1 before the name and time are set at 2
        // and 3.
        eventMessageConverter.toJDyn(eventMessage, jd, EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jd,EVENTNAME_INDEX,eventName);
		JDynUtils.getInstance().setValue(jd,CREATIONTIME_INDEX,creationTime);
        
        return jd;
	}
        
	/*
	 * Single EventDetails converter method
	 */
	public JDynArray toJDyn(EventDetails eventDetails) throws InvalidNestLevelException{

		// Builds from a caller-supplied EventDetails. The name and time go through getStringValue,
		// unlike toJDyn(), which sets the raw strings.
		JDynArray jd = new JDynArray(); 
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(eventDetails.getEventMessage(), jd, EVENTMESSAGE_INDEX);
	
		// The name is passed through getStringValue before being placed at position 2.
		JDynUtils.getInstance().setValue(jd, EVENTNAME_INDEX,JDynUtils.getInstance().getStringValue(eventDetails.getEventName()));
		JDynUtils.getInstance().setValue(jd, CREATIONTIME_INDEX,JDynUtils.getInstance().getStringValue(eventDetails.getCreationTime()));		
		return jd;
	}	
	
	/*
	 * Multi value converter methods
	 */

	public void toJDyn(EventDetails eventDetails, JDynArray jd,int fieldNum) throws InvalidNestLevelException{
		
		// Writes the record into attribute fieldNum of an existing jd, with the message at value
		// 1, the name at value 2 and the time at value 3.
		EventMessageConverter eventMessageConverter;
		eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(eventDetails.getEventMessage(), jd, fieldNum, EVENTMESSAGE_INDEX);
				
		// Uses the three-argument setValue, so the name lands at value 2 inside fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTNAME_INDEX,JDynUtils.getInstance().getStringValue(eventDetails.getEventName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CREATIONTIME_INDEX,JDynUtils.getInstance().getStringValue(eventDetails.getCreationTime()));
	}
	
	public void toJDyn(EventDetails eventDetails, JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException{

            // illegalNestLevel throws, so control leaves this method with
            // InvalidNestLevelException at this call.
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            eventMessageConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,EVENTNAME_INDEX,JDynUtils.getInstance().getStringValue(eventDetails.getEventName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CREATIONTIME_INDEX,JDynUtils.getInstance().getStringValue(eventDetails.getCreationTime()));
	}
	
	
	/*
	 * List of EventDetails converter methods
	 * 
	 * List of EventDetails / EventDetailsConverter
	 */
	
	/*
	 * List of EventDetails / EventDetailsConverter single valued
	 */
	public JDynArray toJDyn(List<EventDetails> eventDetailsList) throws InvalidNestLevelException{
		
		// Converts the list into converters and lets setJDynObjectList lay them out in a new
		// JDynArray.
		JDynArray jd = new JDynArray();
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		dataListToConverterList(eventDetailsList,eventDetailsConverterList);
		// The layout of list elements inside jd is decided by setJDynObjectList, not by this
		// class.
		JDynUtils.getInstance().setJDynObjectList(jd, eventDetailsConverterList);
        
        return jd;
	}
	
	
	/*
	 * List of EventDetails / EventDetailsConverter multi valued
	 */
	public void toJDyn(List<EventDetails> eventDetailsList, JDynArray jd,int fieldNum) throws InvalidNestLevelException{

		// Same conversion as the single-valued list form, but written under attribute fieldNum of
		// the caller's jd.
		List<EventDetailsConverter> eventDetailsConverterList = new ArrayList<EventDetailsConverter>();
		dataListToConverterList(eventDetailsList,eventDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, eventDetailsConverterList);
	}
	
	/**
	 * Only an empty list is accepted at this depth. Any element would need a level below the
	 * sub-value.
	 */
	public void toJDyn(List<EventDetails> eventDetailsList, JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException{
            
                // A list of size 1 or more raises InvalidNestLevelException before jd is modified.
                if(eventDetailsList.size()>0) {
                    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
                } else {
                    // For an empty list, an empty string is inserted at sub-value 1 of fieldNum
                    // and valueNum, so that position is still written.
                    jd.insert("", fieldNum, valueNum, 1);
                }
	}
	
	/*
	 * Array of EventDetails converter methods
	 * 
	 * Array of EventDetails / EventDetailsConverter single valued
	 */
	public JDynArray toJDyn(EventDetails[] eventDetailsArray) throws InvalidNestLevelException{
		
		// Element i is written as attribute i+1 through toJDyn(element, jd, i+1). For example, two
		// elements give attributes 1 and 2, each holding values 1 to 3.
		JDynArray jd = new JDynArray();

		for (int i=0;i<eventDetailsArray.length;i++)
		{
			// Goes through the per-field writer rather than setJDynObjectList, so this array form
			// can lay out jd differently from the list form.
			this.toJDyn(eventDetailsArray[i], jd,i+1);
		}
		return jd;
	}
	
	
	/*
	 * Array of EventDetails / EventDetailsConverter multi-valued
	 */
	public void toJDyn(EventDetails[] eventDetailsArray, JDynArray jd,int fieldNum) throws InvalidNestLevelException{
			
		// Element i goes to value i+1 within fieldNum, through the list form.
		this.toJDyn(Arrays.asList(eventDetailsArray), jd,fieldNum);
	}
	
	/*
	 * Array of EventDetails / EventDetailsConverter multi-valued and subvalued
	 */
	public void toJDyn(EventDetails[] eventDetailsArray, JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException{

            // Same rule as the list form: a non-empty array raises InvalidNestLevelException, and
            // an empty one inserts an empty string at sub-value 1.
            if(eventDetailsArray.length>0) {
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            } else {
                jd.insert("", fieldNum, valueNum, 1);
            }
	}
	
	/**
	 * Always throws. The void return lets callers use it as a statement that ends their execution
	 * path.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
            throw new InvalidNestLevelException(errorMessage);
	}
	
	
	/**
	 * A null JDynArray yields a default converter. Otherwise a new converter is parsed from jd
	 * through the JDyn constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
		if(jd==null) {
			return new EventDetailsConverter();
		} else {
			return new EventDetailsConverter(jd);
		}
	}

}
