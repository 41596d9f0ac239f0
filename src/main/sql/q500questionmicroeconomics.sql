-- The bundled database: schema and a small sample question bank, written for this project.
-- The build turns this file into assets/q500questionmicroeconomics.db with sqlite3.
-- A question's page is assets/q500questionmicroeconomics/<sQuestion>.html; sAnswer is its
-- explanation as HTML. A correct answer that holds commas marks a written question, whose parts
-- are its options A, B, ...
CREATE TABLE sections (pID INTEGER PRIMARY KEY, sShortName TEXT NOT NULL);
CREATE TABLE chapters (pID INTEGER PRIMARY KEY, qName TEXT NOT NULL, iCaseId INTEGER NOT NULL, iNo INTEGER NOT NULL,
    SectionID INTEGER NOT NULL REFERENCES sections (pID));
CREATE TABLE questions (pId INTEGER PRIMARY KEY, GroupNo INTEGER NOT NULL REFERENCES chapters (pID),
    sQuestion TEXT NOT NULL, sCurrectAnswer TEXT NOT NULL, sAnswer TEXT NOT NULL, iBookmarked INTEGER NOT NULL DEFAULT 0);
CREATE TABLE options (pId INTEGER PRIMARY KEY, QuestionID INTEGER NOT NULL REFERENCES questions (pId),
    sOptionNo TEXT NOT NULL, sOptions TEXT NOT NULL, sWrittenAns TEXT NOT NULL DEFAULT '');
CREATE TABLE examScores (pId INTEGER PRIMARY KEY AUTOINCREMENT, sCorrect INTEGER, sIncorrect INTEGER, sUnanswerd INTEGER,
    sTotalTime INTEGER, sAvgTime INTEGER, sExamType TEXT, sNoOfQuestions INTEGER, sExamDate TEXT, sCorrectAnswer TEXT);

INSERT INTO sections VALUES (1, 'Part 1: Foundations'), (2, 'Part 2: Case Studies');
INSERT INTO chapters VALUES (1, 'Scarcity and Choice', 1, 1, 1), (2, 'Supply and Demand', 1, 2, 1),
    (3, 'Reading the Rock Record', 2, 1, 2), (4, 'Plates and Hot Spots', 2, 2, 2);

INSERT INTO questions (pId, GroupNo, sQuestion, sCurrectAnswer, sAnswer) VALUES
(1, 1, 'question_1', 'B', '<p><b>1.</b> Opportunity cost is the value of the best alternative you give up when you choose, not every alternative nor only the money paid.</p>'),
(2, 1, 'question_2', 'C', '<p><b>2.</b> Labour is a factor of production, beside land, capital and enterprise. Money and shares only claim resources; they produce nothing.</p>'),
(3, 1, 'question_3', 'D', '<p><b>3.</b> A frontier bowed away from the origin means each extra unit of one good costs more and more of the other: increasing opportunity cost.</p>'),
(4, 2, 'question_4', 'A', '<p><b>4.</b> By the law of demand, a higher price, all else equal, lowers the quantity demanded: a move along the curve.</p>'),
(5, 2, 'question_5', 'E', '<p><b>5.</b> Better seed lowers the cost of growing wheat, so sellers offer more at each price and supply shifts right. A drought or dearer fertilizer shifts it left.</p>'),
(6, 2, 'question_6', 'C', '<p><b>6.</b> A ceiling below equilibrium holds the price where buyers want more than sellers offer, so a shortage follows.</p>'),
(31, 3, 'question_31', 'A,B,C,D', '<p><b>31.</b> Layers pile up slowly, harden and tilt later, and a mountain range rises a little each year: all of it takes far more than a few thousand years.</p>'),
(32, 3, 'question_32', 'B', '<p><b>32.</b> Layers settle with the oldest at the bottom, so in undisturbed rock the deepest layer is the oldest.</p>'),
(33, 4, 'question_33', 'A,B,C', '<p><b>33.</b> A hot spot stays put while the plate slides over it, leaving a trail of older volcanic centres behind.</p>'),
(34, 4, 'question_34', 'A,B,C,D,E', '<p><b>34.</b> Plates part at ridges, sink at trenches and slide past each other along transform faults; trenches give the deepest earthquakes.</p>');

INSERT INTO options (QuestionID, sOptionNo, sOptions) VALUES
(1, 'A', 'The money price paid'), (1, 'B', 'The value of the best alternative given up'),
(1, 'C', 'The sum of every alternative given up'), (1, 'D', 'The cost of producing the good'),
(2, 'A', 'Money'), (2, 'B', 'Shares'), (2, 'C', 'Labour'), (2, 'D', 'Bonds'), (2, 'E', 'Bank deposits'),
(3, 'A', 'Constant opportunity cost'), (3, 'B', 'Unemployment'), (3, 'C', 'Inflation'),
(3, 'D', 'Increasing opportunity cost'),
(4, 'A', 'Falls'), (4, 'B', 'Rises'), (4, 'C', 'Stays the same'), (4, 'D', 'Doubles'),
(5, 'A', 'A higher price of wheat'), (5, 'B', 'Higher incomes of consumers'), (5, 'C', 'A drought'),
(5, 'D', 'Dearer fertilizer'), (5, 'E', 'Better seed'),
(6, 'A', 'A surplus'), (6, 'B', 'No change'), (6, 'C', 'A shortage'), (6, 'D', 'A higher price'),
(31, 'A', 'Explain how the stacking of layers and their flat first position point to an old earth.'),
(31, 'B', 'What should a layer that once spread over land and sea look like where the old shore lay?'),
(31, 'C', 'The highest peak stands about 8,848 m and rose over about 10 million years. At what average rate did it rise?'),
(31, 'D', 'At what rate would it have had to rise to reach that height in 6,000 years?'),
(32, 'A', 'The top layer'), (32, 'B', 'The bottom layer'), (32, 'C', 'The thinnest layer'), (32, 'D', 'They are all of one age'),
(33, 'A', 'The area lies far from any plate boundary. What does that suggest is beneath it?'),
(33, 'B', 'Older eruption sites lie to its west and south-west. Which way is the plate moving?'),
(33, 'C', 'What are the large oval basins of the area, and how do they form?'),
(34, 'A', 'What happens where two plates move apart?'), (34, 'B', 'What happens where one plate sinks beneath another?'),
(34, 'C', 'What happens where two plates slide past each other?'), (34, 'D', 'Which of these boundaries builds mid-ocean ridges?'),
(34, 'E', 'Which of them gives the deepest earthquakes?');
