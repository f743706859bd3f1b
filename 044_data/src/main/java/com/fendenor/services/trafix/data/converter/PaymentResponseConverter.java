/*
 * Maps a payment response, made of a return code, a service name and a list of response messages,
 * to and from three multi-value containers: jVar, jVarClient and JDynArray. The return code sits
 * at position 1, the service name at 2 and the messages at 3, and the messages are passed to
 * ResponseMessagesConverter at each level. Readers either fill this converter's own fields or copy
 * into a PaymentResponse. List and array readers first build converters through the utility
 * classes, then copy each one into a new PaymentResponse with the data*FromConverter helpers, and
 * writers run the same way in reverse, numbering entries from 1. Several methods that fill a
 * passed PaymentResponse use this object's responseMessages list as a scratch buffer, so they also
 * replace this converter's own messages.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.PaymentResponse;
import com.fendenor.services.trafix.data.ResponseMessages;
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
 * Implements all three container interfaces, so one instance can be read from or written to any of
 * them. Its three get methods build a new instance from a container, or an empty one for null.
 */
public class PaymentResponseConverter implements JVarObject, JVarClientObject, JDynObject
{
  // -----------------------------------------------------------------------------------------------------------------------------
  // CONSTANTS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  // The following are used to translate indexes within memory to indexes within the jVar.
  final int RETURNCODE_INDEX = 1;

  /**
   * Positions start at 1, and every reader and writer in this class uses these same three
   * constants, so changing one moves that field in all three container formats at once.
   */
  final int SERVICENAME_INDEX = 2;

  /**
   * Position 3 holds the whole message list, which needs one more nesting level than the two
   * strings. The deepest readers and writers cannot give it that level and throw
   * InvalidNestLevelException instead.
   */
  final int RESPONSEMESSAGES_INDEX = 3;

  // -----------------------------------------------------------------------------------------------------------------------------
  // ATTRIBUTES ...
  // -----------------------------------------------------------------------------------------------------------------------------

  private String returnCode;

  private String serviceName;

  /**
   * Created in init and never reassigned afterwards, only cleared and refilled. Readers append
   * into it, and it also serves as a scratch list when a PaymentResponse is filled, so its
   * contents change on those calls.
   */
  private List<ResponseMessages> responseMessages;

  // -----------------------------------------------------------------------------------------------------------------------------
  // CONSTRUCTORS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  public PaymentResponseConverter()
  {
    super();
    // init must run before any reader, because the readers append to responseMessages and would
    // fail on a null list.
    init();
  }

  /**
   * Sets empty strings rather than null, so a converter that is never filled still writes empty
   * values for positions 1 and 2 and an empty message list.
   */
  private void init()
  {
    returnCode = "";
    serviceName = "";
    responseMessages = new ArrayList<ResponseMessages>();
  }

  public PaymentResponseConverter(jVar jv) throws InvalidNestLevelException
  {
    super();
    init();
    // Reads only after init has created the list. An InvalidNestLevelException from the reader
    // propagates out of the constructor.
    fromJVar(jv);
  }

  public PaymentResponseConverter(jVarClient jv) throws InvalidNestLevelException
  {
    super();
    init();
    // Same order as the jVar constructor: init first, then read from the jVarClient.
    fromJVarClient(jv);
  }

  public PaymentResponseConverter(JDynArray jd) throws InvalidNestLevelException
  {
    super();
    init();
    // Same order as the other constructors: init first, then read from the JDynArray.
    fromJDyn(jd);
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // GETTERS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  public String getReturnCode()
  {
    return returnCode;
  }

  public String getServiceName()
  {
    return serviceName;
  }

  public ResponseMessages[] getResponseMessages()
  {
    // Returns a new array on each call, so resizing or reassigning it does not touch the internal
    // list. The ResponseMessages objects themselves are shared.
    return responseMessages.toArray(new ResponseMessages[0]);
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // SETTERS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  public void setReturnCode(String newReturnCode)
  {
    returnCode = newReturnCode;
  }

  public void setServiceName(String newServiceName)
  {
    serviceName = newServiceName;
  }

  public void setResponseMessages(ResponseMessages[] newResponseMessages)
  {
    // Clears before adding, so the list is replaced rather than extended. Passing the result of
    // getResponseMessages works, because toArray has already copied the elements before the clear.
    // A null array throws from Collections.addAll after the clear, leaving the list empty.
    responseMessages.clear();
    Collections.addAll(responseMessages, newResponseMessages);
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // COPIER METHODS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  public void dataToConverter(PaymentResponse source, PaymentResponseConverter target) throws InvalidNestLevelException
  {
    // Uses only its parameters and not this instance, so any converter can copy between any source
    // and target. The message array goes through setResponseMessages, which copies it into the
    // target's list.
    target.setReturnCode(source.getReturnCode());
    target.setServiceName(source.getServiceName());
    target.setResponseMessages(source.getResponseMessages());
  }

  public void dataFromConverter(PaymentResponseConverter source, PaymentResponse target) throws InvalidNestLevelException
  {
    // Mirror of dataToConverter. The target receives the array built by getResponseMessages, which
    // is a fresh copy of the source's list.
    target.setReturnCode(source.getReturnCode());
    target.setServiceName(source.getServiceName());
    target.setResponseMessages(source.getResponseMessages());
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // CONVERSION METHODS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  public void dataListToConverterList(List<PaymentResponse> sourceList, List<PaymentResponseConverter> targetList) throws InvalidNestLevelException
  {
    // Appends to targetList without clearing it, so entries already present stay in front. An
    // empty source leaves the target unchanged.
    for (int i = 0; i < sourceList.size(); i++)
    {
      PaymentResponseConverter paymentResponseConverter = new PaymentResponseConverter();
      dataToConverter(sourceList.get(i), paymentResponseConverter);
      targetList.add(paymentResponseConverter);
    }
  }

  public void dataListFromConverterList(List<PaymentResponseConverter> sourceList, List<PaymentResponse> targetList) throws InvalidNestLevelException
  {
    // Appends one new PaymentResponse per converter, in source order. Existing entries in
    // targetList are kept.
    for (int i = 0; i < sourceList.size(); i++)
    {
      PaymentResponse paymentResponse = new PaymentResponse();
      dataFromConverter(sourceList.get(i), paymentResponse);
      targetList.add(paymentResponse);
    }
  }

  public void dataArrayToConverterArray(PaymentResponse[] sourceArray, PaymentResponseConverter[] targetArray) throws InvalidNestLevelException
  {
    // targetArray must be at least as long as sourceArray, or the assignment throws
    // ArrayIndexOutOfBoundsException. Any extra slots keep their previous contents.
    for (int i = 0; i < sourceArray.length; i++)
    {
      PaymentResponseConverter paymentResponseConverter = new PaymentResponseConverter();
      dataToConverter(sourceArray[i], paymentResponseConverter);
      targetArray[i] = paymentResponseConverter;
    }
  }

  public void dataArrayFromConverterArray(PaymentResponseConverter[] sourceArray, PaymentResponse[] targetArray) throws InvalidNestLevelException
  {
    // Same length rule as the other array copy: element i of the source lands in slot i of the
    // target.
    for (int i = 0; i < sourceArray.length; i++)
    {
      PaymentResponse paymentResponse = new PaymentResponse();
      dataFromConverter(sourceArray[i], paymentResponse);
      targetArray[i] = paymentResponse;
    }
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // jVar CONVERSION METHODS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  /* (non-Javadoc)
   * @see com.fendenor.soa.utils.JVarObject#fromJVar(com.fendenor.tafj.common.jVar)
   */
  public void fromJVar(jVar jv) throws InvalidNestLevelException
  {
    // Fills this converter itself. The jVar constructor uses it, and so does get(jVar) through
    // that constructor.
    JVarUtils jVarUtils = new JVarUtils();
    setReturnCode(jVarUtils.getString(jv, RETURNCODE_INDEX));
    setServiceName(jVarUtils.getString(jv, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // When reached through the constructor, the list is still empty from init, so it ends up
    // holding exactly the messages read from position 3.
    responseMessagesConverter.fromJVar(responseMessages, jv, RESPONSEMESSAGES_INDEX);
    // Copies the list to an array and back. Because setResponseMessages clears first and then adds
    // the copy, the contents stay the same.
    setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJVar(PaymentResponse paymentResponse, jVar jv) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    paymentResponse.setReturnCode(jVarUtils.getString(jv, RETURNCODE_INDEX));
    paymentResponse.setServiceName(jVarUtils.getString(jv, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // Clears this converter's own list because it is reused as a buffer for the target's messages.
    // Afterwards this converter holds the same messages as paymentResponse.
    responseMessages.clear();
    responseMessagesConverter.fromJVar(responseMessages, jv, RESPONSEMESSAGES_INDEX);
    paymentResponse.setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJVar(PaymentResponse paymentResponse, jVar jv, int fieldNum) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    // Reads the two strings from values 1 and 2 within field fieldNum of the jVar.
    paymentResponse.setReturnCode(jVarUtils.getString(jv, fieldNum, RETURNCODE_INDEX));
    paymentResponse.setServiceName(jVarUtils.getString(jv, fieldNum, SERVICENAME_INDEX));

    // The message list would need a level below a single value, so this always throws. The two
    // strings have already been set on paymentResponse when it does.
    illegalNestLevel("responseMessages of type List<ResponseMessages> can not be converted from single multi-value");
  }

  public void fromJVar(PaymentResponse paymentResponse, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    paymentResponse.setReturnCode(jVarUtils.getString(jv, fieldNum, mvNum, RETURNCODE_INDEX));
    paymentResponse.setServiceName(jVarUtils.getString(jv, fieldNum, mvNum, SERVICENAME_INDEX));

    // Same as the field-level reader, one level deeper. The strings come from positions 1 and 2
    // inside value mvNum of field fieldNum, and then the call throws.
    illegalNestLevel("responseMessages of type List<ResponseMessages> can not be converted from single sub-value");
  }

  public void fromJVar(List<PaymentResponse> paymentResponseList, jVar jv) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();

    // Builds converters from the entries of the jVar, then copies them into new PaymentResponse
    // objects appended to paymentResponseList. The list passed in is not cleared.
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    jVarUtils.getJVarObjectList(jv, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJVar(List<PaymentResponse> paymentResponseList, jVar jv, int fieldNum) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();

    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    // Same as the whole-jVar list reader, but reads only from field fieldNum.
    jVarUtils.getJVarObjectList(jv, fieldNum, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJVar(PaymentResponse[] paymentResponseArray, jVar jv) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    // The converter array is sized from the attribute count of jv, so paymentResponseArray must
    // have at least that many slots for the copy. For example, a jVar with 3 attributes fills
    // slots 0 to 2.
    PaymentResponseConverter[] paymentResponseConverterArray = new PaymentResponseConverter[jVarUtils.getNumberOfAttributes(jv)];

    jVarUtils.getJVarObjectArray(jv, paymentResponseConverterArray, new PaymentResponseConverter());
    dataArrayFromConverterArray(paymentResponseConverterArray, paymentResponseArray);
  }

  public void fromJVar(PaymentResponse[] paymentResponseArray, jVar jv, int fieldNum) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    // Sized from the number of values in field fieldNum rather than from the attribute count.
    PaymentResponseConverter[] paymentResponseConverterArray = new PaymentResponseConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];

    jVarUtils.getJVarObjectArray(jv, fieldNum, paymentResponseConverterArray, new PaymentResponseConverter());
    dataArrayFromConverterArray(paymentResponseConverterArray, paymentResponseArray);
  }

  /* (non-Javadoc)
   * @see com.fendenor.soa.utils.JVarObject#toJVar()
   */
  public jVar toJVar() throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    // Writes this converter's current fields, not a PaymentResponse.
    jVar jv = jVarFactory.get();
    jVarUtils.setValue(jv, RETURNCODE_INDEX, returnCode);
    jVarUtils.setValue(jv, SERVICENAME_INDEX, serviceName);

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // The messages become one nested jVar, which is stored as a single value at position 3.
    jVarUtils.setValue(jv, RESPONSEMESSAGES_INDEX, responseMessagesConverter.toJVar(responseMessages));

    return jv;
  }

  public jVar toJVar(PaymentResponse paymentResponse) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    jVar jv = jVarFactory.get();
    // Same layout as toJVar(), but the values come from the PaymentResponse, and this converter's
    // own fields are not touched.
    jVarUtils.setValue(jv, RETURNCODE_INDEX, paymentResponse.getReturnCode());
    jVarUtils.setValue(jv, SERVICENAME_INDEX, paymentResponse.getServiceName());

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    jVarUtils.setValue(jv, RESPONSEMESSAGES_INDEX, responseMessagesConverter.toJVar(paymentResponse.getResponseMessages()));

    return jv;
  }

  public jVar toJVar(List<PaymentResponse> paymentResponseList) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    jVar jv = jVarFactory.get();

    // Entry i goes to position i + 1, so a list of three responses fills positions 1, 2 and 3.
    // Each entry is first copied into a new converter, and that converter is what gets stored.
    for (int i = 0; i < paymentResponseList.size(); i++)
    {
      PaymentResponseConverter paymentResponseConverter = new PaymentResponseConverter();
      dataToConverter(paymentResponseList.get(i), paymentResponseConverter);
      jVarUtils.setValue(jv, i + 1, paymentResponseConverter);
    }

    return jv;
  }

  public jVar toJVar(PaymentResponse[] paymentResponseArray) throws InvalidNestLevelException
  {
    JVarUtils jVarUtils = new JVarUtils();
    jVar jv = jVarFactory.get();

    // Same numbering as the list writer: array element 0 lands at position 1. An empty array
    // writes nothing to the new jVar.
    for (int i = 0; i < paymentResponseArray.length; i++)
    {
      PaymentResponseConverter paymentResponseConverter = new PaymentResponseConverter();
      dataToConverter(paymentResponseArray[i], paymentResponseConverter);
      jVarUtils.setValue(jv, i + 1, paymentResponseConverter);
    }

    return jv;
  }

  /* (non-Javadoc)
   * @see com.fendenor.soa.utils.JVarObject#get(com.fendenor.tafj.common.jVar)
   */
  public JVarObject get(jVar jv) throws InvalidNestLevelException
  {
    // A null jVar yields an empty converter, with empty strings and no messages, instead of an
    // exception. Any other jVar is read through the jVar constructor.
    if (jv == null)
    {
      return new PaymentResponseConverter();
    }
    return new PaymentResponseConverter(jv);
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // jVarClient CONVERSION METHODS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  /* (non-Javadoc)
   * @see com.fendenor.tafj.api.client.impl.JVarClientObject#fromJVarClient(com.fendenor.tafj.api.client.jVarClient)
   */
  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
  {
    // Same steps as fromJVar(jVar), but uses the shared JVarClientUtils instance instead of a new
    // JVarUtils.
    setReturnCode(JVarClientUtils.getInstance().getString(jv, RETURNCODE_INDEX));
    setServiceName(JVarClientUtils.getInstance().getString(jv, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // As in the jVar reader, the list is still empty when reached through the constructor, so it
    // receives only the messages read here.
    responseMessagesConverter.fromJVarClient(responseMessages, jv, RESPONSEMESSAGES_INDEX);
    setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJVarClient(PaymentResponse paymentResponse, jVarClient jv) throws InvalidNestLevelException
  {
    paymentResponse.setReturnCode(JVarClientUtils.getInstance().getString(jv, RETURNCODE_INDEX));
    paymentResponse.setServiceName(JVarClientUtils.getInstance().getString(jv, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // Clears and reuses this converter's list as a buffer, leaving it holding the messages just
    // given to paymentResponse.
    responseMessages.clear();
    responseMessagesConverter.fromJVarClient(responseMessages, jv, RESPONSEMESSAGES_INDEX);
    paymentResponse.setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJVarClient(PaymentResponse paymentResponse, jVarClient jv, int fieldNum) throws InvalidNestLevelException
  {
    paymentResponse.setReturnCode(JVarClientUtils.getInstance().getString(jv, fieldNum, RETURNCODE_INDEX));
    paymentResponse.setServiceName(JVarClientUtils.getInstance().getString(jv, fieldNum, SERVICENAME_INDEX));

    // Throws after the two strings are set, matching the jVar reader at this depth.
    illegalNestLevel("responseMessages of type List<ResponseMessages> can not be converted from single multi-value");
  }

  public void fromJVarClient(PaymentResponse paymentResponse, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
  {
    paymentResponse.setReturnCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RETURNCODE_INDEX));
    paymentResponse.setServiceName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SERVICENAME_INDEX));

    // The strings come from inside value mvNum of field fieldNum. The message list cannot be
    // placed there, so the call throws.
    illegalNestLevel("responseMessages of type List<ResponseMessages> can not be converted from single sub-value");
  }

  public void fromJVarClient(List<PaymentResponse> paymentResponseList, jVarClient jv) throws InvalidNestLevelException
  {
    // Converters are built for the whole jVarClient and copied into new PaymentResponse objects,
    // which are appended to the list without clearing it.
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    JVarClientUtils.getInstance().getJVarObjectList(jv, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJVarClient(List<PaymentResponse> paymentResponseList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
  {
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJVarClient(PaymentResponse[] paymentResponseArray, jVarClient jv) throws InvalidNestLevelException
  {
    // The array length comes from the attribute count, so paymentResponseArray needs at least that
    // many slots.
    PaymentResponseConverter[] paymentResponseConverterArray = new PaymentResponseConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

    JVarClientUtils.getInstance().getJVarObjectArray(jv, paymentResponseConverterArray, new PaymentResponseConverter());
    dataArrayFromConverterArray(paymentResponseConverterArray, paymentResponseArray);
  }

  public void fromJVarClient(PaymentResponse[] paymentResponseArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
  {
    // The length comes from the number of values in field fieldNum.
    PaymentResponseConverter[] paymentResponseConverterArray = new PaymentResponseConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, paymentResponseConverterArray, new PaymentResponseConverter());
    dataArrayFromConverterArray(paymentResponseConverterArray, paymentResponseArray);
  }

  /* (non-Javadoc)
   * @see com.fendenor.tafj.api.client.impl.JVarClientObject#toJVarClient()
   */
  public jVarClient toJVarClient() throws InvalidNestLevelException
  {
    // Writes the current fields. The messages are converted to a nested jVarClient placed at
    // position 3.
    jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, RETURNCODE_INDEX, returnCode);
    JVarClientUtils.getInstance().setValue(jv, SERVICENAME_INDEX, serviceName);

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    JVarClientUtils.getInstance().setValue(jv, RESPONSEMESSAGES_INDEX, responseMessagesConverter.toJVarClient(responseMessages));

    return jv;
  }

  public jVarClient toJVarClient(PaymentResponse paymentResponse) throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    // Same layout as toJVarClient(), taking the values from the PaymentResponse instead of this
    // converter.
    JVarClientUtils.getInstance().setValue(jv, RETURNCODE_INDEX, paymentResponse.getReturnCode());
    JVarClientUtils.getInstance().setValue(jv, SERVICENAME_INDEX, paymentResponse.getServiceName());

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    JVarClientUtils.getInstance().setValue(jv, RESPONSEMESSAGES_INDEX, responseMessagesConverter.toJVarClient(paymentResponse.getResponseMessages()));

    return jv;
  }

  public jVarClient toJVarClient(List<PaymentResponse> paymentResponseList) throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();

    // Entries go to positions starting at 1. An empty list writes nothing to the new jVarClient.
    for (int i = 0; i < paymentResponseList.size(); i++)
    {
      PaymentResponseConverter paymentResponseConverter = new PaymentResponseConverter();
      dataToConverter(paymentResponseList.get(i), paymentResponseConverter);
      JVarClientUtils.getInstance().setValue(jv, i + 1, paymentResponseConverter);
    }

    return jv;
  }

  public jVarClient toJVarClient(PaymentResponse[] paymentResponseArray) throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();

    // Same numbering as the list writer: element i is stored at position i + 1.
    for (int i = 0; i < paymentResponseArray.length; i++)
    {
      PaymentResponseConverter paymentResponseConverter = new PaymentResponseConverter();
      dataToConverter(paymentResponseArray[i], paymentResponseConverter);
      JVarClientUtils.getInstance().setValue(jv, i + 1, paymentResponseConverter);
    }

    return jv;
  }

  /* (non-Javadoc)
   * @see com.fendenor.tafj.api.client.impl.JVarClientObject#get(com.fendenor.tafj.api.client.jVarClient)
   */
  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
  {
    // Null gives an empty converter. Otherwise the jVarClient constructor reads it.
    if (jv == null)
    {
      return new PaymentResponseConverter();
    }
    return new PaymentResponseConverter(jv);
  }

  // -----------------------------------------------------------------------------------------------------------------------------
  // JDyn CONVERSION METHODS ...
  // -----------------------------------------------------------------------------------------------------------------------------

  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
  {
    // Reads attributes 1 and 2 of a JDynArray into this converter.
    setReturnCode(JDynUtils.getInstance().getString(jd, RETURNCODE_INDEX));
    setServiceName(JDynUtils.getInstance().getString(jd, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // Appends the messages read under attribute 3 to this converter's list. When reached through
    // the constructor, that list is empty beforehand.
    responseMessagesConverter.fromJDyn(responseMessages, jd, RESPONSEMESSAGES_INDEX);
    setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJDyn(PaymentResponse paymentResponse, JDynArray jd) throws InvalidNestLevelException
  {
    paymentResponse.setReturnCode(JDynUtils.getInstance().getString(jd, RETURNCODE_INDEX));
    paymentResponse.setServiceName(JDynUtils.getInstance().getString(jd, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // Clears this converter's list before reusing it as a buffer, so afterwards it matches
    // paymentResponse's messages.
    responseMessages.clear();
    responseMessagesConverter.fromJDyn(responseMessages, jd, RESPONSEMESSAGES_INDEX);
    paymentResponse.setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJDyn(PaymentResponse paymentResponse, JDynArray jd, int fieldNum) throws InvalidNestLevelException
  {
    // Unlike the jVar and jVarClient readers at this depth, the JDynArray form can hold the
    // messages. The strings come from values 1 and 2 of attribute fieldNum, and the messages from
    // value 3.
    paymentResponse.setReturnCode(JDynUtils.getInstance().getString(jd, fieldNum, RETURNCODE_INDEX));
    paymentResponse.setServiceName(JDynUtils.getInstance().getString(jd, fieldNum, SERVICENAME_INDEX));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // Clears this converter's list before reusing it as the buffer for paymentResponse.
    responseMessages.clear();
    responseMessagesConverter.fromJDyn(responseMessages, jd, fieldNum, RESPONSEMESSAGES_INDEX);
    paymentResponse.setResponseMessages(responseMessages.toArray(new ResponseMessages[0]));
  }

  public void fromJDyn(PaymentResponse paymentResponse, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
  {
    // The strings come from positions 1 and 2 inside value valueNum. The call then always throws,
    // because no level is left for the message list.
    paymentResponse.setReturnCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RETURNCODE_INDEX));
    paymentResponse.setServiceName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SERVICENAME_INDEX));

    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  public void fromJDyn(List<PaymentResponse> paymentResponseList, JDynArray jd) throws InvalidNestLevelException
  {
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    // Builds one converter per entry and appends matching PaymentResponse objects to the list
    // without clearing it.
    JDynUtils.getInstance().getJDynObjectList(jd, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJDyn(List<PaymentResponse> paymentResponseList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
  {
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJDyn(List<PaymentResponse> paymentResponseList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
  {
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    // Same as the other JDynArray list readers, but reads from value valueNum of attribute
    // fieldNum.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, paymentResponseConverterList, new PaymentResponseConverter());
    dataListFromConverterList(paymentResponseConverterList, paymentResponseList);
  }

  public void fromJDyn(PaymentResponse[] paymentResponseArray, JDynArray jd) throws InvalidNestLevelException
  {
    // Sized from the JDynArray's attribute count, so the target array must be at least that long.
    PaymentResponseConverter[] paymentResponseConverterArray = new PaymentResponseConverter[jd.getNumberOfAttributes()];

    JDynUtils.getInstance().getJDynObjectArray(jd, paymentResponseConverterArray, new PaymentResponseConverter());
    dataArrayFromConverterArray(paymentResponseConverterArray, paymentResponseArray);
  }

  public void fromJDyn(PaymentResponse[] paymentResponseArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
  {
    // Sized from the value count of attribute fieldNum.
    PaymentResponseConverter[] paymentResponseConverterArray = new PaymentResponseConverter[jd.getNumberOfValues(fieldNum)];

    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, paymentResponseConverterArray, new PaymentResponseConverter());
    dataArrayFromConverterArray(paymentResponseConverterArray, paymentResponseArray);
  }

  public void fromJDyn(PaymentResponse[] paymentResponseArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
  {
    // When the value has no sub-values, the loop body never runs and paymentResponseArray is left
    // as passed in.
    for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
    {
      PaymentResponse paymentResponse = new PaymentResponse();
      fromJDyn(paymentResponse, jd, fieldNum, valueNum);
      paymentResponseArray[i - 1] = paymentResponse;
    }
  }

  public JDynArray toJDyn() throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    // Writes the current fields. Unlike toJVar, the message converter writes its entries straight
    // into jd under attribute 3 rather than returning a nested container.
    JDynUtils.getInstance().setValue(jd, RETURNCODE_INDEX, returnCode);
    JDynUtils.getInstance().setValue(jd, SERVICENAME_INDEX, serviceName);

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    responseMessagesConverter.toJDyn(responseMessages, jd, RESPONSEMESSAGES_INDEX);

    return jd;
  }

  public JDynArray toJDyn(PaymentResponse paymentResponse) throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    // Values pass through getStringValue before they are stored, whereas toJDyn() stores the
    // fields directly.
    JDynUtils.getInstance().setValue(jd, RETURNCODE_INDEX, JDynUtils.getInstance().getStringValue(paymentResponse.getReturnCode()));
    JDynUtils.getInstance().setValue(jd, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(paymentResponse.getServiceName()));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    responseMessagesConverter.toJDyn(paymentResponse.getResponseMessages(), jd, RESPONSEMESSAGES_INDEX);

    return jd;
  }

  public void toJDyn(PaymentResponse paymentResponse, JDynArray jd, int fieldNum) throws InvalidNestLevelException
  {
    // Places the return code and service name at values 1 and 2 of attribute fieldNum, and the
    // messages under value 3 of it. toJDyn(array) uses this form for each element.
    JDynUtils.getInstance().setValue(jd, fieldNum, RETURNCODE_INDEX, JDynUtils.getInstance().getStringValue(paymentResponse.getReturnCode()));
    JDynUtils.getInstance().setValue(jd, fieldNum, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(paymentResponse.getServiceName()));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    responseMessagesConverter.toJDyn(paymentResponse.getResponseMessages(), jd, fieldNum, RESPONSEMESSAGES_INDEX);
  }

  public void toJDyn(PaymentResponse paymentResponse, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
  {
    // The two strings are written inside value valueNum before the exception, so jd has already
    // changed when the call throws.
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RETURNCODE_INDEX, JDynUtils.getInstance().getStringValue(paymentResponse.getReturnCode()));
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(paymentResponse.getServiceName()));

    ResponseMessagesConverter responseMessagesConverter = new ResponseMessagesConverter();
    // The new message converter is used only to raise the exception. No messages are written at
    // this depth.
    responseMessagesConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  public JDynArray toJDyn(List<PaymentResponse> paymentResponseList) throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();

    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    // Each response is copied into a converter first, because the JDynUtils list setter is given
    // converters rather than PaymentResponse objects.
    dataListToConverterList(paymentResponseList, paymentResponseConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, paymentResponseConverterList);

    return jd;
  }

  public void toJDyn(List<PaymentResponse> paymentResponseList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
  {
    List<PaymentResponseConverter> paymentResponseConverterList = new ArrayList<PaymentResponseConverter>();
    dataListToConverterList(paymentResponseList, paymentResponseConverterList);
    // Same conversion as the whole-array list writer, but the converters are placed within
    // attribute fieldNum of the given jd.
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, paymentResponseConverterList);
  }

  public void toJDyn(List<PaymentResponse> paymentResponseList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
  {
    // An empty list has nothing that needs nesting, so it only inserts an empty string at
    // fieldNum, valueNum, 1 to keep the position. Any entry would need a deeper level, so it
    // throws.
    if (paymentResponseList.size() > 0)
    {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    else
    {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  public JDynArray toJDyn(PaymentResponse[] paymentResponseArray) throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();

    // Element i becomes attribute i + 1. With two elements, element 0 fills values 1 to 3 of
    // attribute 1, and element 1 fills those of attribute 2.
    for (int i = 0; i < paymentResponseArray.length; i++)
    {
      toJDyn(paymentResponseArray[i], jd, i + 1);
    }

    return jd;
  }

  /**
   * Arrays.asList wraps the array without copying it. The list writer only reads the list, so the
   * array is not changed.
   */
  public void toJDyn(PaymentResponse[] paymentResponseArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
  {
    // Element i goes into value i + 1 of fieldNum, as in the list form.
    toJDyn(Arrays.asList(paymentResponseArray), jd, fieldNum);
  }

  public void toJDyn(PaymentResponse[] paymentResponseArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
  {
    // Same rule as the list form: a zero-length array inserts the empty placeholder, and any
    // element makes the call throw.
    if (paymentResponseArray.length > 0)
    {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    else
    {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  public JDynObject get(JDynArray jd) throws InvalidNestLevelException
  {
    // Null gives an empty converter. Otherwise the JDynArray constructor reads all three
    // attributes.
    if (jd == null)
    {
      return new PaymentResponseConverter();
    }
    return new PaymentResponseConverter(jd);
  }

  /**
   * Throws an InvalidNestLevelException carrying the given message.
   * @param errorMessage the error message
   * @throws InvalidNestLevelException always
   */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
  {
    // Declared void but never returns normally. In the depth-limited readers and writers, any
    // values set before this call stay in place when it throws.
    throw new InvalidNestLevelException(errorMessage);
  }
}
