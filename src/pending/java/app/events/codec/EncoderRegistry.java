/*
 * Supplies the codec's table of message encoders. registerEncoders makes 164 register calls on the
 * given registrar, each pairing a class with the static INSTANCE singleton of its encoder. No
 * class appears in more than one call, so no pair here competes with another. Most classes go to a
 * like-named Encoder class, but a few use differently named singletons, among them Encoder1Config
 * to Encoder6Config, whose static blocks call Attachment3.accept during class initialization.
 * Several of the registered types are field types of Report and ConfigHolder.
 */
package app.events.codec;

import encoderconfig.EncoderRegistrar;

public final class EncoderRegistry {
    /**
     * The registry has no fields, so its single INSTANCE carries nothing from one call to the
     * next.
     */
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    /**
     * A second call repeats the same 164 pairs with the same encoder objects, because every value
     * is a static singleton. The call order also sets the order in which the Encoder*Config
     * classes are initialized, if nothing has touched them earlier: Encoder5Config,
     * Encoder2Config, Encoder1Config, Encoder4Config, Encoder3Config, then Encoder6Config.
     * Reordering these lines therefore reorders their Attachment3.accept calls.
     */
    public final void registerEncoders(EncoderRegistrar builder) {
        // Report comes first; it also holds RequestInfo, AppInfo, UserInfo, ReplacementEmployee
        // and ExtraInfo values, and their encoders are registered in this method too.
        builder.register(Report.class, ReportEncoder.INSTANCE);
        // RequestInfo is the type of Report.request, and ConfigLoadTask reads its appId.
        builder.register(RequestInfo.class, RequestInfoEncoder.INSTANCE);
        builder.register(LogMessage1.class, LogMessage1Encoder.INSTANCE);
        builder.register(LogMessage2.class, LogMessage2Encoder.INSTANCE);
        builder.register(LogMessage3.class, LogMessage3Encoder.INSTANCE);
        builder.register(LogMessage4.class, LogMessage4Encoder.INSTANCE);
        builder.register(LogMessage5.class, LogMessage5Encoder.INSTANCE);
        builder.register(LogMessage6.class, LogMessage6Encoder.INSTANCE);
        builder.register(LogMessage7.class, LogMessage7Encoder.INSTANCE);
        builder.register(LogMessage8.class, LogMessage8Encoder.INSTANCE);
        builder.register(LogMessage9.class, LogMessage9Encoder.INSTANCE);
        builder.register(LogMessage10.class, LogMessage10Encoder.INSTANCE);
        builder.register(LogMessage11.class, LogMessage11Encoder.INSTANCE);
        // Encoder5Config.encode casts its first argument to LogMessage12, which matches this key.
        // Changing the key without changing that cast would make encode fail with
        // ClassCastException. The same rule holds for each Encoder*Config pairing below.
        builder.register(LogMessage12.class, Encoder5Config.INSTANCE);
        builder.register(LogMessage13.class, LogMessage13Encoder.INSTANCE);
        // Encoder2Config casts to LogMessage14, matching this key.
        builder.register(LogMessage14.class, Encoder2Config.INSTANCE);
        builder.register(LogMessage15.class, LogMessage15Encoder.INSTANCE);
        builder.register(LogMessage16.class, LogMessage16Encoder.INSTANCE);
        builder.register(LogMessage17.class, LogMessage17Encoder.INSTANCE);
        builder.register(LogMessage18.class, LogMessage18Encoder.INSTANCE);
        // AppInfo is the type of Report.appInfo and ReportBuilder.appInfo.
        builder.register(AppInfo.class, AppInfoEncoder.INSTANCE);
        builder.register(LogMessage19.class, LogMessage19Encoder.INSTANCE);
        // UserInfo is the type of Report.userInfo and ReportBuilder.userInfo.
        builder.register(UserInfo.class, UserInfoEncoder.INSTANCE);
        builder.register(LogMessage20.class, LogMessage20Encoder.INSTANCE);
        builder.register(LogMessage21.class, LogMessage21Encoder.INSTANCE);
        builder.register(LogMessage22.class, LogMessage22Encoder.INSTANCE);
        builder.register(LogMessage23.class, LogMessage23Encoder.INSTANCE);
        // EmptyHolder, EmptyHolder2, EmptyHolder3 and EmptyHolder4 declare no fields, but each
        // gets its own encoder entry, and the entries are spread through the list rather than
        // grouped.
        builder.register(EmptyHolder.class, EmptyHolderEncoder.INSTANCE);
        // IdentityHolder declares no fields, only overrides of equals and hashCode.
        builder.register(IdentityHolder.class, IdentityHolderEncoder.INSTANCE);
        builder.register(LogMessage24.class, LogMessage24Encoder.INSTANCE);
        builder.register(EmptyHolder4.class, EmptyHolder4Encoder.INSTANCE);
        builder.register(LogMessage25.class, LogMessage25Encoder.INSTANCE);
        builder.register(LogMessage26.class, LogMessage26Encoder.INSTANCE);
        builder.register(LogMessage27.class, LogMessage27Encoder.INSTANCE);
        builder.register(LogMessage28.class, LogMessage28Encoder.INSTANCE);
        builder.register(LogMessage29.class, LogMessage29Encoder.INSTANCE);
        builder.register(LogMessage30.class, LogMessage30Encoder.INSTANCE);
        builder.register(LogMessage31.class, LogMessage31Encoder.INSTANCE);
        builder.register(LogMessage32.class, LogMessage32Encoder.INSTANCE);
        builder.register(LogMessage33.class, LogMessage33Encoder.INSTANCE);
        builder.register(LogMessage34.class, LogMessage34Encoder.INSTANCE);
        builder.register(LogMessage35.class, LogMessage35Encoder.INSTANCE);
        builder.register(LogMessage36.class, LogMessage36Encoder.INSTANCE);
        builder.register(LogMessage37.class, LogMessage37Encoder.INSTANCE);
        builder.register(LogMessage38.class, LogMessage38Encoder.INSTANCE);
        builder.register(LogMessage39.class, LogMessage39Encoder.INSTANCE);
        builder.register(LogMessage40.class, LogMessage40Encoder.INSTANCE);
        builder.register(LogMessage41.class, LogMessage41Encoder.INSTANCE);
        builder.register(LogMessage42.class, LogMessage42Encoder.INSTANCE);
        builder.register(LogMessage43.class, LogMessage43Encoder.INSTANCE);
        builder.register(LogMessage44.class, LogMessage44Encoder.INSTANCE);
        builder.register(LogMessage45.class, LogMessage45Encoder.INSTANCE);
        builder.register(LogMessage46.class, LogMessage46Encoder.INSTANCE);
        builder.register(LogMessage47.class, LogMessage47Encoder.INSTANCE);
        builder.register(LogMessage48.class, LogMessage48Encoder.INSTANCE);
        builder.register(LogMessage49.class, LogMessage49Encoder.INSTANCE);
        // LogMessage50 is paired with Consent, not with a LogMessage50Encoder; like the other
        // exceptions, Consent is reached through its INSTANCE field.
        builder.register(LogMessage50.class, Consent.INSTANCE);
        builder.register(LogMessage51.class, LogMessage51Encoder.INSTANCE);
        builder.register(LogMessage52.class, LogMessage52Encoder.INSTANCE);
        builder.register(LogMessage53.class, LogMessage53Encoder.INSTANCE);
        builder.register(LogMessage54.class, LogMessage54Encoder.INSTANCE);
        // TimeRecord maps to OrgLevel and LevelItem to ApprovalItemModel; keys and encoders need
        // not share a name, so search by class when changing either one.
        builder.register(TimeRecord.class, OrgLevel.INSTANCE);
        builder.register(LevelItem.class, ApprovalItemModel.INSTANCE);
        // SinkConfig is the type of ConfigHolder.sink.
        builder.register(SinkConfig.class, SinkConfigEncoder.INSTANCE);
        // LogMessage55 is encoded by AttachmentList.
        builder.register(LogMessage55.class, AttachmentList.INSTANCE);
        builder.register(LeaveItem.class, LeaveItemEncoder.INSTANCE);
        // Encoder1Config casts to LogMessage56 and Encoder4Config to LogMessage57, matching these
        // two keys.
        builder.register(LogMessage56.class, Encoder1Config.INSTANCE);
        builder.register(LogMessage57.class, Encoder4Config.INSTANCE);
        // ReplacementEmployee is the type of Report.eventInfo and ReportBuilder.eventInfo.
        builder.register(ReplacementEmployee.class, ReplacementEmployeeEncoder.INSTANCE);
        // ReimbursementDetail is the type of ConfigHolder.encoder and of the event that
        // DelayedAggregateTask records; it is encoded by TravelRequestDestinationViewModel.
        builder.register(ReimbursementDetail.class, TravelRequestDestinationViewModel.INSTANCE);
        builder.register(ThingsToDoCommonViewModel.class, ThingsToDoCommonViewModelEncoder.INSTANCE);
        // LeaveTypeAdapter and LeaveType are separate keys, each with its own encoder.
        builder.register(LeaveTypeAdapter.class, LeaveTypeAdapterEncoder.INSTANCE);
        builder.register(ThingsToDoItem.class, ThingsToDoItemEncoder.INSTANCE);
        builder.register(LogMessage58.class, LogMessage58Encoder.INSTANCE);
        builder.register(TransferRequestDetailViewModel.class, TransferRequestDetailViewModelEncoder.INSTANCE);
        builder.register(RemarksHolder2.class, RemarksHolder2Encoder.INSTANCE);
        builder.register(LogMessage59.class, LogMessage59Encoder.INSTANCE);
        builder.register(LogMessage60.class, LogMessage60Encoder.INSTANCE);
        builder.register(LogMessage61.class, LogMessage61Encoder.INSTANCE);
        builder.register(LogMessage62.class, LogMessage62Encoder.INSTANCE);
        builder.register(LogMessage63.class, LogMessage63Encoder.INSTANCE);
        builder.register(LogMessage64.class, LogMessage64Encoder.INSTANCE);
        builder.register(LogMessage65.class, LogMessage65Encoder.INSTANCE);
        builder.register(LogMessage66.class, LogMessage66Encoder.INSTANCE);
        builder.register(LogMessage67.class, LogMessage67Encoder.INSTANCE);
        builder.register(LogMessage68.class, LogMessage68Encoder.INSTANCE);
        builder.register(LogMessage69.class, LogMessage69Encoder.INSTANCE);
        builder.register(LogMessage70.class, LogMessage70Encoder.INSTANCE);
        builder.register(LogMessage71.class, LogMessage71Encoder.INSTANCE);
        builder.register(LogMessage72.class, LogMessage72Encoder.INSTANCE);
        builder.register(LogMessage73.class, LogMessage73Encoder.INSTANCE);
        builder.register(LogMessage74.class, LogMessage74Encoder.INSTANCE);
        builder.register(LogMessage75.class, LogMessage75Encoder.INSTANCE);
        builder.register(LogMessage76.class, LogMessage76Encoder.INSTANCE);
        builder.register(LogMessage77.class, LogMessage77Encoder.INSTANCE);
        builder.register(EmptyHolder3.class, EmptyHolder3Encoder.INSTANCE);
        builder.register(LogMessage78.class, LogMessage78Encoder.INSTANCE);
        builder.register(LogMessage79.class, LogMessage79Encoder.INSTANCE);
        builder.register(LogMessage80.class, LogMessage80Encoder.INSTANCE);
        builder.register(LogMessage81.class, LogMessage81Encoder.INSTANCE);
        builder.register(LogMessage82.class, LogMessage82Encoder.INSTANCE);
        builder.register(LogMessage83.class, LogMessage83Encoder.INSTANCE);
        builder.register(LogMessage84.class, LogMessage84Encoder.INSTANCE);
        builder.register(LogMessage85.class, LogMessage85Encoder.INSTANCE);
        builder.register(LogMessage86.class, LogMessage86Encoder.INSTANCE);
        builder.register(CustomFieldItem.class, CustomFieldItemEncoder.INSTANCE);
        builder.register(LogMessage87.class, LogMessage87Encoder.INSTANCE);
        builder.register(LogMessage88.class, LogMessage88Encoder.INSTANCE);
        builder.register(LogMessage89.class, LogMessage89Encoder.INSTANCE);
        builder.register(EmptyHolder2.class, EmptyHolder2Encoder.INSTANCE);
        builder.register(LogMessage90.class, LogMessage90Encoder.INSTANCE);
        builder.register(LogMessage91.class, LogMessage91Encoder.INSTANCE);
        builder.register(LogMessage92.class, LogMessage92Encoder.INSTANCE);
        builder.register(LogMessage93.class, LogMessage93Encoder.INSTANCE);
        builder.register(LogMessage94.class, LogMessage94Encoder.INSTANCE);
        builder.register(LogMessage95.class, LogMessage95Encoder.INSTANCE);
        builder.register(LogMessage96.class, LogMessage96Encoder.INSTANCE);
        builder.register(LogMessage97.class, LogMessage97Encoder.INSTANCE);
        builder.register(LogMessage98.class, LogMessage98Encoder.INSTANCE);
        builder.register(LogMessage99.class, LogMessage99Encoder.INSTANCE);
        builder.register(LogMessage100.class, LogMessage100Encoder.INSTANCE);
        builder.register(LogMessage101.class, LogMessage101Encoder.INSTANCE);
        builder.register(LogMessage102.class, LogMessage102Encoder.INSTANCE);
        builder.register(LogMessage103.class, LogMessage103Encoder.INSTANCE);
        builder.register(LogMessage104.class, LogMessage104Encoder.INSTANCE);
        builder.register(LogMessage105.class, LogMessage105Encoder.INSTANCE);
        builder.register(LogMessage106.class, LogMessage106Encoder.INSTANCE);
        builder.register(LogMessage107.class, LogMessage107Encoder.INSTANCE);
        builder.register(LogMessage108.class, LogMessage108Encoder.INSTANCE);
        builder.register(LogMessage109.class, LogMessage109Encoder.INSTANCE);
        builder.register(LogMessage110.class, LogMessage110Encoder.INSTANCE);
        builder.register(LogMessage111.class, LogMessage111Encoder.INSTANCE);
        builder.register(LogMessage112.class, LogMessage112Encoder.INSTANCE);
        builder.register(LogMessage113.class, LogMessage113Encoder.INSTANCE);
        builder.register(LogMessage114.class, LogMessage114Encoder.INSTANCE);
        builder.register(LogMessage115.class, LogMessage115Encoder.INSTANCE);
        builder.register(LogMessage116.class, LogMessage116Encoder.INSTANCE);
        // Encoder3Config casts to LogMessage117, and Encoder6Config, two lines down, casts to
        // LogMessage119.
        builder.register(LogMessage117.class, Encoder3Config.INSTANCE);
        builder.register(LogMessage118.class, LogMessage118Encoder.INSTANCE);
        builder.register(LogMessage119.class, Encoder6Config.INSTANCE);
        builder.register(LeaveType.class, LeaveTypeEncoder.INSTANCE);
        builder.register(LogMessage120.class, LogMessage120Encoder.INSTANCE);
        builder.register(LogMessage121.class, LogMessage121Encoder.INSTANCE);
        builder.register(LogMessage122.class, LogMessage122Encoder.INSTANCE);
        builder.register(LogMessage123.class, LogMessage123Encoder.INSTANCE);
        builder.register(ItemDataSub.class, ItemDataSubEncoder.INSTANCE);
        builder.register(LogMessage124.class, LogMessage124Encoder.INSTANCE);
        builder.register(LogMessage125.class, LogMessage125Encoder.INSTANCE);
        builder.register(LogMessage126.class, LogMessage126Encoder.INSTANCE);
        builder.register(LogMessage127.class, LogMessage127Encoder.INSTANCE);
        builder.register(LogMessage128.class, LogMessage128Encoder.INSTANCE);
        // ShiftChangeRequest is encoded by RemarksState.
        builder.register(ShiftChangeRequest.class, RemarksState.INSTANCE);
        builder.register(LogMessage129.class, LogMessage129Encoder.INSTANCE);
        builder.register(LogMessage130.class, LogMessage130Encoder.INSTANCE);
        builder.register(LogMessage131.class, LogMessage131Encoder.INSTANCE);
        builder.register(LogMessage132.class, LogMessage132Encoder.INSTANCE);
        // LogMessage133 is encoded by ApprovalDetail.
        builder.register(LogMessage133.class, ApprovalDetail.INSTANCE);
        builder.register(LogMessage134.class, LogMessage134Encoder.INSTANCE);
        // ExtraInfo is the type of Report.extras, which the Report constructor always sets to
        // null.
        builder.register(ExtraInfo.class, ExtraInfoEncoder.INSTANCE);
        builder.register(LogMessage135.class, LogMessage135Encoder.INSTANCE);
        builder.register(LogMessage136.class, LogMessage136Encoder.INSTANCE);
        builder.register(LogMessage137.class, LogMessage137Encoder.INSTANCE);
        builder.register(LogMessage138.class, LogMessage138Encoder.INSTANCE);
        builder.register(LogMessage139.class, LogMessage139Encoder.INSTANCE);
    }
}
